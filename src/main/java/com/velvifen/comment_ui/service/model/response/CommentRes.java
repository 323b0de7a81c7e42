/*
 * Gson target for the single comment and single reply lookups, holding one Comment together with
 * the server message, an integer error flag and a total count.
 */
package com.velvifen.comment_ui.service.model.response;

import com.velvifen.core_lib.models.Comment;
import com.google.gson.annotations.SerializedName;

public class CommentRes {

    @SerializedName("message")
    public String message;

    @SerializedName("isError")
    public int isError;

    @SerializedName("comment")
    public Comment comment;

    @SerializedName("totalCount")
    public int totalCount;

    public Comment getComment() {
        return comment;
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
