/*
 * Wrapper for the single post found under the "post" key of a detail reply's "data" object.
 */
package com.velvifen.sharea.service.model.response;

import com.velvifen.core_lib.models.ShareaPost;
import com.google.gson.annotations.SerializedName;

public class ShareaData {
    public ShareaPost getShareaPost() {
        return shareaPost;
    }

    @SerializedName("post")
    public ShareaPost shareaPost;

}
