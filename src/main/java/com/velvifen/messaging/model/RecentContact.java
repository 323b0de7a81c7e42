/*
 * Gson-mapped entry in the recent-conversations list, holding either a one-to-one partner's names
 * and picture or a group chat's name. The isSending, isSent and isSendingFailed flags carry local
 * send state. They have no SerializedName, so Gson maps them by their field names. Equality and
 * hashing use conversationId only, so two entries for the same conversation are treated as one in
 * sets and list lookups.
 */
package com.velvifen.messaging.model;

import com.google.gson.annotations.SerializedName;

import app.util.TextFormatter;

import java.io.Serializable;

public class RecentContact implements Serializable {

  @SerializedName("conversation_id") public String conversationId;
  @SerializedName("sender_id") public String senderId;
  @SerializedName("first_name") public String firstName;
  @SerializedName("last_name") public String lastName;
  @SerializedName("verified_badge") public String verifiedBadge;
  @SerializedName("profile_pic") public String profilePic;
  @SerializedName("timestamp") public long timestamp;

  /**
   * flag to indicate that recipient is a group chat
   */
  @SerializedName("is_group_chat") public boolean isGroupChat;
  /**
   * Source for getGroupNameInitials; meaningful only when isGroupChat is set.
   */
  @SerializedName("group_name") public String groupChatName;

  /**
   * Send-state flags, each changed through its own setter.
   */
  public boolean isSending;
  public boolean isSent;
  public boolean isSendingFailed;

  public String getConversationId() {
    return conversationId;
  }

  public String getSenderId() {
    return senderId;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getVerifiedBadge() {
    return verifiedBadge;
  }

  public String getProfilePic() {
    return profilePic;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public boolean isSending() {
    return isSending;
  }

  public boolean isSent() {
    return isSent;
  }

  public boolean isSendingFailed() {
    return isSendingFailed;
  }

  public boolean isGroupChat() {
    return isGroupChat;
  }

  public String getGroupChatName() {
    return groupChatName;
  }

  public String getGroupNameInitials() {
    // Initials come from TextFormatter, applied to the group name rather than the first and last
    // names.
    return TextFormatter.getGroupInitials(groupChatName);
  }

  public String getRecepientId() {
    // Groups are addressed by the conversation id and one-to-one chats by the other party's sender
    // id. For example, a group entry returns conversationId even when senderId is set.
    return isGroupChat ? conversationId : senderId;
  }

  public void setConversationId(String conversationId) {
    this.conversationId = conversationId;
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setSending(boolean sending) {
    isSending = sending;
  }

  public void setSent(boolean sent) {
    isSent = sent;
  }

  public void setSendingFailed(boolean sendingFailed) {
    isSendingFailed = sendingFailed;
  }

  public String getFullName() {
    // String concatenation turns a null part into the text "null", so first name "A" with a null
    // last name gives "A null".
    return firstName + " " + lastName;
  }

  public String getInitials() {
    return TextFormatter.getInitials(firstName, lastName);
  }

  @Override
  public boolean equals(Object obj) {
    // All other fields are ignored, so two entries whose timestamps or names differ are still
    // equal if conversationId matches.
    RecentContact item = (RecentContact) obj;
    return conversationId.equals(item.getConversationId());
  }

  @Override
  public int hashCode() {
    // Matches equals by hashing only conversationId, with a null id hashing to 0.
    return conversationId == null ? 0 : conversationId.hashCode();
  }

  public void setGroupChat(boolean groupChat) {
    isGroupChat = groupChat;
  }

  public void setGroupChatName(String groupChatName) {
    this.groupChatName = groupChatName;
  }
}
