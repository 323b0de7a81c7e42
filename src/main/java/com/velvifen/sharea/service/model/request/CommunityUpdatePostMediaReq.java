/*
 * Post-edit request that adds a "media" array of url objects to the inherited "body" key, so Gson
 * emits both keys in one JSON object.
 */
package com.velvifen.sharea.service.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityUpdatePostMediaReq extends CommunityUpdatePostReq {
    public CommunityUpdatePostMediaReq(String body, List<Media> mediaList) {
        super(body);
        this.mediaList = mediaList;
    }

    @SerializedName("media")
    public List<Media> mediaList;
}
