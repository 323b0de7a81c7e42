/*
 * Gson model for one comment or reply on a post, mapped from the JSON keys in its annotations,
 * with nested replies of the same type. A non-null replyId marks a reply, and equals compares by
 * replyId in that case and by commentId otherwise. sendingError and isLoading have no
 * SerializedName, so Gson reads and writes them under their field names. The name helpers build
 * display text from the raw first and last names.
 */
package com.velvifen.core_lib.models;

import com.google.gson.annotations.SerializedName;

import app.util.TextFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Comment implements Serializable {
    @SerializedName("comment_id")
    public String commentId;
    @SerializedName("reply_id")
    public String replyId;
    @SerializedName("body")
    public String commentBody;
    @SerializedName("post_id")
    public String postId;
    @SerializedName("id")
    public String userId;
    @SerializedName("first_name")
    public String fname;
    @SerializedName("last_name")
    public String lname;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("verified_badge")
    public String verifiedBadge;
    @SerializedName("profile_pic")
    public String profilePic;
    @SerializedName("replies")
    public List<Comment> replies = new ArrayList<>();

    public boolean isSendingError() {
        return sendingError;
    }

    public void setSendingError(boolean sendingError) {
        this.sendingError = sendingError;
    }

    /**
     * Carries no annotation, so Gson maps it to the key sendingError.
     */
    public boolean sendingError;

    @SerializedName("is_admin")
    public Boolean isAdmin;

    /**
     * Taken from the server separately from replies, so it can differ from replies.size().
     */
    @SerializedName("replies_count")
    public int replyCount;
    public boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public Comment() {

    }

    @Override
    public boolean equals(Object obj) {
        // Compares by replyId when this object has one, otherwise by commentId. For example, a
        // comment with replyId null and commentId "c1" equals any Comment whose commentId is "c1",
        // whatever that one's replyId is. obj must be a Comment, and the id used must not be null.
        return replyId == null ? commentId.equals(((Comment) obj).getCommentId()) : replyId.equals(((Comment) obj).getReplyId());
    }

    public String getCommentBody() {
        return commentBody;
    }

    public void setCommentBody(String commentBody) {
        this.commentBody = commentBody;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getFullName() {
        // Null parts appear as the text "null" through string concatenation.
        return fname + " " + lname;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public List<Comment> getReplies() {
        return replies;
    }

    public void setReplies(List<Comment> replies) {
        this.replies = replies;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public Boolean isAdmin() {
        // Reads a missing or null is_admin value as false.
        return this.isAdmin == null ? false : this.isAdmin;
    }

    public String getVerifiedBadge() {
        return verifiedBadge;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getInitials() {
        // Passes the raw names, unlike Contact, which formats them first.
        return TextFormatter.getInitials(fname, lname);
    }
}
