/*
 * Request body that asks the server for a presigned upload target. Gson writes the fixed type
 * "image" and source "community" together with the extension passed to the constructor.
 */
package com.velvifen.sharea.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class CommunityPresignedReq extends BaseReq {
    public CommunityPresignedReq(String extension) {
        this.extension = extension;
    }

    @SerializedName("type")
    public String type = "image";

    @SerializedName("source")
    public String source = "community";

    @SerializedName("extension")
    public String extension;
}
