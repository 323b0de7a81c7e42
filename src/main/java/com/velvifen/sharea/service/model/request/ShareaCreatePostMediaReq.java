/*
 * Create-post request that adds a "media" array to the inherited "body" and "place_id" keys. It
 * matches the createShareaPost overload that takes this subclass.
 */
package com.velvifen.sharea.service.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareaCreatePostMediaReq extends ShareaCreatePostReq {
    public ShareaCreatePostMediaReq(String body, String locId, List<Media> mediaList) {
        super(body, locId);
        this.mediaList = mediaList;
    }

    @SerializedName("media")
    public List<Media> mediaList;
}
