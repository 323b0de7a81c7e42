/*
 * Gson target for doGetCommunityPostDetail. The post is reached through
 * getShareaData().getShareaPost(), following the JSON nesting of data, then post.
 */
package com.velvifen.sharea.service.model.response;

import com.google.gson.annotations.SerializedName;

public class ShareaDetailsRes {
    public String message;

    public String getMessage() {
        return message;
    }

    public ShareaData getShareaData() {
        return shareaData;
    }

    @SerializedName("data")
    public ShareaData shareaData;

}
