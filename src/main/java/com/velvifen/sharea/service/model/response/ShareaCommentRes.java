/*
 * Gson target for the reply to doPostComment. It holds "comment_id", "post_id", an integer "error"
 * and a "message", each with a getter and a setter.
 */
package com.velvifen.sharea.service.model.response;

import com.google.gson.annotations.SerializedName;

public class ShareaCommentRes {
    /**
     * Gson creates the object through this no-arg constructor, so fields start at Java defaults:
     * null strings and error 0, until a present key overwrites them.
     */
    public ShareaCommentRes() {

    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @SerializedName("comment_id")
    public String commentId;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * error is an int here, whereas PreSignedMediaRes reads its "error" key as a boolean.
     */
    @SerializedName("error")
    public int error;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("message")
    public String message;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    @SerializedName("post_id")
    public String postId;
}
