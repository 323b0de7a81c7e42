/*
 * Gson model for one entry in a conversation list. It holds the id of the conversation and of its
 * last message, the sender's names, the message text and timestamp, whether it was opened, whether
 * it is a group chat and its group name, the notification flag and id, and a profile picture. It
 * is a plain holder with a getter and setter for each stored field. getFullName is its only
 * derived value, and unlike the other models here it is not Serializable.
 */
package com.velvifen.core_lib.models;

import com.google.gson.annotations.SerializedName;

public class Conversation {

    @SerializedName("conversation_id")
    public String conversationId;
    @SerializedName("sender_id")
    public String senderId;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("message")
    public String message;
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("verified_badge")
    public String verifiedBadge;
    @SerializedName("is_group_chat")
    public boolean isGroupChat;
    /**
     * Set only from group_name; nothing here ties it to isGroupChat.
     */
    @SerializedName("group_name")
    public String groupChatname;
    /**
     * Read from the opened key, so the JSON name differs from the field name.
     */
    @SerializedName("opened")
    public boolean isRead;
    @SerializedName("last_message_id")
    public String lastMessageId;
    /**
     * A separate flag from notificationId below; each has its own key.
     */
    @SerializedName("notifications")
    public boolean notifications;
    @SerializedName("notification_id")
    public int notificationId;
    @SerializedName("profile_pic")
    public String profilePic;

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

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return isRead;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public String getVerifiedBadge() {
        return verifiedBadge;
    }

    public boolean isGroupChat() {
        return isGroupChat;
    }

    public String getGroupChatname() {
        return groupChatname;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setVerifiedBadge(String verifiedBadge) {
        this.verifiedBadge = verifiedBadge;
    }

    public void setGroupChat(boolean groupChat) {
        isGroupChat = groupChat;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public void setGroupChatname(String groupChatname) {
        this.groupChatname = groupChatname;
    }

    public String getFullName() {
        // Uses the sender's names even for group chats, and null names appear as the text "null".
        return firstName + " " + lastName;
    }

    public boolean isNotifications() {
        return notifications;
    }

    public void setNotifications(boolean notifications) {
        this.notifications = notifications;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
