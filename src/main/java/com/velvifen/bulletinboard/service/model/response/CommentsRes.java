/*
 * Gson-mapped body of a comments page, holding the comment list with an error flag, a message and
 * the total count, each read back through a plain getter.
 */
package com.velvifen.bulletinboard.service.model.response;

import com.velvifen.core_lib.models.Comment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsRes {

    @SerializedName("comments")
    public List<Comment> comments;

    /**
     * Read as a JSON number here, while the delete response keeps the same key as a string.
     */
    @SerializedName("isError")
    public int isError;

    @SerializedName("message")
    public String message;

    @SerializedName("totalCount")
    public int totalCount;

    public List<Comment> getComments() {
        return comments;
    }

    public int getIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
