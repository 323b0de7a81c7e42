/*
 * Chat message record that Gson maps to and from JSON through the @SerializedName keys, and it
 * extends BaseReq. A message carries its text, sender and recipient ids, and optional embedded
 * Post, ShareaPost and Quote objects. It also holds display details such as names, picture and
 * badge. Identity is the messageId alone, and equals ignores every other field. Because a public
 * no-arg constructor exists, Gson builds instances through it, so the field defaults for messageId
 * and event survive when the JSON leaves those keys out.
 */
package com.velvifen.core_lib.models;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class Message extends BaseReq {
  /**
   * Starts as the empty string rather than null, so equals can run on a message whose id was never
   * assigned; two such messages compare equal to each other.
   */
  @SerializedName("message_id") public String messageId = "";
  @SerializedName("conversation_id") public String conversationId;
  /**
   * Defaults to "message" for instances created here; deserialized JSON or setEvent can replace
   * it.
   */
  @SerializedName("event") public String event = "message";
  @SerializedName("message") public String message;
  @SerializedName("sender_id") public String senderId;
  @SerializedName("recipient_id") public String recipientId;
  @SerializedName("user_id") public String userId;
  @SerializedName("is_my_message") public boolean isMyMessage;
  @SerializedName("first_name") public String firstName;
  @SerializedName("last_name") public String lastName;
  @SerializedName("profile_pic") public String profilePic;
  @SerializedName("verified_badge") public String verifiedBadge;
  @SerializedName("group_name") public String groupName;
  @SerializedName("timestamp") public long timestamp;
  @SerializedName("post") public Post post;
  @SerializedName("community_post") public ShareaPost communityPost;
  @SerializedName("alias") public String alias;
  @SerializedName("quote") public Quote quote;
  public String status;
  public boolean shouldShowTime;

  public Message() {
  }

  /**
   * Fills only the fields it takes: messageId stays "", event stays "message", shouldShowTime
   * stays false, and conversationId, userId, the name fields and alias stay null until set.
   */
  public Message(String message, String senderId, String recipientId, long timestamp,
      Post post, ShareaPost communityPost, Quote quote, boolean isMyMessage, String status) {
    this.message = message;
    this.senderId = senderId;
    this.recipientId = recipientId;
    this.timestamp = timestamp;
    this.post = post;
    this.communityPost = communityPost;
    this.quote = quote;
    this.isMyMessage = isMyMessage;
    this.status = status;
  }

  @Override
  public boolean equals(Object obj) {
    // Compares by messageId only, so a stored copy and a refreshed copy with a different status or
    // text are equal when their ids match.
    Message message = (Message) obj;
    return messageId.equals(message.getMessageId());
  }

  public String getAlias() {
    return alias;
  }

  public ShareaPost getCommunityPost() {
    return communityPost;
  }

  public String getConversationId() {
    return conversationId;
  }

  public String getEvent() {
    return event;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getGroupName() {
    return groupName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getMessage() {
    return message;
  }

  public String getMessageId() {
    return messageId;
  }

  public Post getPost() {
    return post;
  }

  public String getProfilePic() {
    return profilePic;
  }

  public Quote getQuote() {
    return quote;
  }

  public String getRecipientId() {
    return recipientId;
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

  public String getUserId() {
    return userId;
  }

  public String getVerifiedBadge() {
    return verifiedBadge;
  }

  public boolean isMyMessage() {
    return isMyMessage;
  }

  public boolean isShouldShowTime() {
    return shouldShowTime;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public void setCommunityPost(ShareaPost communityPost) {
    this.communityPost = communityPost;
  }

  public void setConversationId(String conversationId) {
    this.conversationId = conversationId;
  }

  public void setEvent(String event) {
    this.event = event;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  /**
   * Writes the isMyMessage field; the setter name drops the "is" prefix while the getter keeps it
   * as isMyMessage().
   */
  public void setMyMessage(boolean myMessage) {
    isMyMessage = myMessage;
  }

  public void setPost(Post post) {
    this.post = post;
  }

  public void setProfilePic(String profilePic) {
    this.profilePic = profilePic;
  }

  public void setQuote(Quote quote) {
    this.quote = quote;
  }

  public void setRecipientId(String recipientId) {
    this.recipientId = recipientId;
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  public void setShouldShowTime(boolean shouldShowTime) {
    this.shouldShowTime = shouldShowTime;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setVerifiedBadge(String verifiedBadge) {
    this.verifiedBadge = verifiedBadge;
  }
}
