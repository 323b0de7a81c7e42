/*
 * Gson target for a page of comments. It holds the "comments" list, an integer "isError", a
 * "message" string and a "totalCount".
 */
package com.velvifen.sharea.service.model.response;

import com.velvifen.core_lib.models.Comment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsRes {
    public List<Comment> getComments() {
        return comments;
    }

    /**
     * Gson only sets fields whose keys are present. A reply without "comments" leaves
     * getComments() returning null, and a missing "totalCount" leaves it at 0.
     */
    @SerializedName("comments")
    public List<Comment> comments;

    public int getIsError() {
        return isError;
    }

    @SerializedName("isError")
    public int isError;

    public String getMessage() {
        return message;
    }

    @SerializedName("message")
    public String message;

    public int getTotalCount() {
        return totalCount;
    }

    @SerializedName("totalCount")
    public int totalCount;
}
