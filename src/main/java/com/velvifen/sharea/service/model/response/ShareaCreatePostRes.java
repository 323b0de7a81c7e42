/*
 * Gson target for the reply to createShareaPost. It holds the new "post_id", an integer "error", a
 * "message" and a "media" list of PostMedia entries.
 */
package com.velvifen.sharea.service.model.response;

import com.velvifen.core_lib.models.PostMedia;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareaCreatePostRes {

    @SerializedName("error")
    public int isError;

    @SerializedName("message")
    public String message;

    public List<PostMedia> getMediaList() {
        return mediaList;
    }

    @SerializedName("media")
    public List<PostMedia> mediaList;

    /**
     * isError() returns the int read from the "error" key, not a boolean.
     */
    public int isError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public String getPostId() {
        return postId;
    }

    @SerializedName("post_id")
    public String postId;
}
