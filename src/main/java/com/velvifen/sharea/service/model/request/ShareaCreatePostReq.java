/*
 * Request body for creating a text-only post, serialized with "body" and "place_id" keys.
 */
package com.velvifen.sharea.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class ShareaCreatePostReq extends BaseReq {
    public ShareaCreatePostReq(String body, String locId) {
        this.body = body;
        // The constructor's locId argument is stored as placeId and serialized under "place_id".
        this.placeId = locId;
    }

    @SerializedName("body")
    public String body;

    @SerializedName("place_id")
    public String placeId;

    public String getBody() {
        return body;
    }

    public String getPlaceId() {
        return placeId;
    }
}
