/*
 * Gson model for a user in a contact or chat list, also built locally from a user id with optional
 * names and badge through its constructors. Identity is the userId alone. The name getters pass
 * the raw names through TextFormatter.formatName, so getInitials and getFullName both work on the
 * formatted names.
 */
package com.velvifen.core_lib.models;

import com.google.gson.annotations.SerializedName;

import app.util.TextFormatter;

import java.io.Serializable;
import java.util.Objects;

public class Contact implements Serializable {

    @SerializedName("user_id")
    public String userId;

    @SerializedName("conversation_id")
    public String conversationId;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    /**
     * Stored as a number; isMember treats any positive value as membership and zero or a negative
     * value as none.
     */
    @SerializedName("member")
    public int member;

    @SerializedName("verified_badge")
    public String verifiedBadge;

    @SerializedName("status")
    public String status;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("notification_id")
    public int notificationId;

    @SerializedName("profile_pic")
    public String profilePic;

    public Contact(String userId) {
        this.userId = userId;
    }

    public Contact(String userId, String firstName, String lastName) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public Contact(String userId, String firstName, String lastName, String verifiedBadge) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.verifiedBadge = verifiedBadge;
    }

    @Override
    public boolean equals(Object obj) {
        Contact other = (Contact) obj;
        // obj must be a Contact: requireNonNull throws NullPointerException for null, and
        // this.userId must be set. For example, new Contact("7") equals new Contact("7", "A",
        // "B").
        return this.userId.equals(Objects.requireNonNull(other).getUserId());
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        // Returns the formatted name rather than the stored one, so round-tripping through these
        // getters does not give back the raw value.
        return TextFormatter.formatName(firstName);
    }

    public String getLastName() {
        return TextFormatter.formatName(lastName);
    }

    public boolean isMember() {
        return member > 0;
    }

    public String getVerifiedBadge() {
        return verifiedBadge;
    }

    public void setVerifiedBadge(String verifiedBadge) {
        this.verifiedBadge = verifiedBadge;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getStatus() {
        return status;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInitials() {
        return TextFormatter.getInitials(getFirstName(), getLastName());
    }

    public String getFullName() {
        // Built from the formatted names, separated by one space.
        return getFirstName() + " " + getLastName();
    }

    public String getProfilePic() {
        return profilePic;
    }

}
