/*
 * Same shape as CommentsRes, except that the comment list is read from the "replies" key. isError,
 * message and totalCount use the same keys as there.
 */
package com.velvifen.sharea.service.model.response;

import com.velvifen.core_lib.models.Comment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReplyRes {
    public List<Comment> getComments() {
        return comments;
    }

    /**
     * A reply with no "replies" key leaves this list null, and the ints stay 0, because Gson sets
     * only fields present in the JSON.
     */
    @SerializedName("replies")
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
