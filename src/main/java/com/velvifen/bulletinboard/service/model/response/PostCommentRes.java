/*
 * Gson-mapped reply to posting a comment. The repository copies commentId from it onto the Comment
 * object it already built, while error, message and postId travel with plain getters and setters.
 */
package com.velvifen.bulletinboard.service.model.response;

import com.google.gson.annotations.SerializedName;

public class PostCommentRes {
    @SerializedName("error")
    public int error;

    @SerializedName("message")
    public String message;

    /**
     * Filled from the snake_case JSON key comment_id and left null when that key is absent.
     */
    @SerializedName("comment_id")
    public String commentId;

    @SerializedName("post_id")
    public String postId;

    public String getCommentId() {
        return commentId;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getPostId() {
        return postId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
