/*
 * Gson target for the pre-signed/upload reply. It holds presignedURL and fileURL strings, a
 * message, and an "error" key read as a boolean.
 */
package com.velvifen.sharea.service.model.response;

import com.google.gson.annotations.SerializedName;

public class PreSignedMediaRes {
    public String getFileURL() {
        return fileURL;
    }

    public String getPresignedURL() {
        return presignedURL;
    }

    @SerializedName("presignedURL")
    public String presignedURL;

    @SerializedName("message")
    public String message;

    /**
     * Only presignedURL and fileURL have getters; message and isError are read through the public
     * fields.
     */
    @SerializedName("error")
    public boolean isError;

    @SerializedName("fileURL")
    public String fileURL;

}
