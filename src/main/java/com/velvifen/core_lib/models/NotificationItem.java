/*
 * Gson-mapped notification record holding the sender and recipient ids and the post, comment,
 * reply or conversation it refers to. It also holds its title and body, a category, and display
 * names, picture and badge. Fields are public and read through getters. setStatus is the only
 * setter, so the other values change only through deserialization or direct field writes.
 */
package com.velvifen.core_lib.models;

import com.google.gson.annotations.SerializedName;

public class NotificationItem {

  /**
   * An int, unlike the string ids below; when the JSON lacks notification_id it stays 0.
   */
  @SerializedName("notification_id") public int notificationId;
  @SerializedName("user_id") public String userId;
  @SerializedName("is_admin") public boolean isAdmin;
  @SerializedName("sender_id") public String senderId;
  @SerializedName("recipient_id") public String recipientId;
  @SerializedName("conversation_id") public String conversationId;
  @SerializedName("post_id") public String postId;
  @SerializedName("comment_id") public String commentId;
  @SerializedName("reply_id") public String replyId;
  @SerializedName("notification_center_id") public String notificationCenterId;
  /**
   * The JSON key group_name lands in groupChatname, so the Java name and the wire name differ
   * here.
   */
  @SerializedName("group_name") public String groupChatname;
  @SerializedName("body") public String body;
  @SerializedName("title") public String title;
  public long timestamp;
  @SerializedName("first_name") public String firstName;
  @SerializedName("last_name") public String lastName;
  @SerializedName("profile_pic") public String profilePic;
  @SerializedName("category") public String category;
  @SerializedName("verified_badge") public String verifiedBadge;
  @SerializedName("status") public String status;
  /**
   * Nested Comment object parsed from the comment key; null when the key is absent.
   */
  @SerializedName("comment") public Comment comment;

  public String getBody() {
    return body;
  }

  public String getCategory() {
    return category;
  }

  public Comment getComment() {
    return comment;
  }

  public String getCommentId() {
    return commentId;
  }

  public String getConversationId() {
    return conversationId;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getGroupChatname() {
    return groupChatname;
  }

  public String getLastName() {
    return lastName;
  }

  public String getNotificationCenterId() {
    return notificationCenterId;
  }

  public int getNotificationId() {
    return notificationId;
  }

  public String getPostId() {
    return postId;
  }

  public String getProfilePic() {
    return profilePic;
  }

  public String getRecipientId() {
    return recipientId;
  }

  public String getReplyId() {
    return replyId;
  }

  public String getSenderId() {
    return senderId;
  }

  public String getStatus() {
    return status;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getTitle() {
    return title;
  }

  public String getUserId() {
    return userId;
  }

  public String getVerifiedBadge() {
    return verifiedBadge;
  }

  /**
   * Getter for the is_admin flag; false when the key is missing, as for any unset boolean.
   */
  public boolean isAdmin() {
    return isAdmin;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
