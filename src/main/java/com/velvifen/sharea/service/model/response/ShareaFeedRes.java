/*
 * Gson target for getShareaFeedList. The post list is read from the "body" key, alongside an
 * integer "error", a "message" and a boolean "hasMore".
 */
package com.velvifen.sharea.service.model.response;

import com.velvifen.core_lib.models.ShareaPost;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareaFeedRes {
    public int getIsError() {
        return isError;
    }

    @SerializedName("error")
    public int isError;

    @SerializedName("message")
    public String message;

    public List<ShareaPost> getShareaPosts() {
        return shareaPosts;
    }

    @SerializedName("body")
    public List<ShareaPost> shareaPosts;

    public String getMessage() {
        return message;
    }

    /**
     * hasMore() returns the parsed flag. It stays false when the "hasMore" key is absent from the
     * reply.
     */
    public boolean hasMore() {
        return hasMore;
    }

    @SerializedName("hasMore")
    public boolean hasMore;
}
