/*
 * Gson target for a page of the user's own posts from sharea/list. The posts arrive under "data",
 * alongside a current_length that doGetMyPosts also sends as a query parameter.
 */
package com.velvifen.sharea.service.model.response;

import com.velvifen.core_lib.models.ShareaPost;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPostsRes {
    public int getCurrentLength() {
        return currentLength;
    }

    @SerializedName("current_length")
    public int currentLength;

    public int getIsError() {
        return isError;
    }

    public int isError;

    public String getMessage() {
        return message;
    }

    public String message;

    public List<ShareaPost> getPostList() {
        return postList;
    }

    @SerializedName("data")
    public List<ShareaPost> postList;

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean hasMore;
}
