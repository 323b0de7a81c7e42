/*
 * Request body for editing a post with text only. The constructor's string becomes the "body" key,
 * and CommunityUpdatePostMediaReq extends this class to add media.
 */
package com.velvifen.sharea.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class CommunityUpdatePostReq extends BaseReq {
    public CommunityUpdatePostReq(String body) {
        this.body = body;
    }

    @SerializedName("body")
    public String body;


    public String getBody() {
        return body;
    }
}
