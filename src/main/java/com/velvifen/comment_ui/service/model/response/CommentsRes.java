/*
 * Gson target for the reply listing call, with the same message, error flag and total count as the
 * single-comment response.
 */
package com.velvifen.comment_ui.service.model.response;

import com.velvifen.core_lib.models.Comment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsRes {

    @SerializedName("message")
    public String message;

    @SerializedName("isError")
    public int isError;

    /**
     * The JSON key is replies, so the list is filled from that key even though the field is named
     * comments.
     */
    @SerializedName("replies")
    public List<Comment> comments;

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
