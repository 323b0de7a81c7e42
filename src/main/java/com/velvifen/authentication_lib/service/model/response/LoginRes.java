/*
 * Gson target for a login reply: two tokens, user identity and profile fields, a list of Location
 * objects and a status code. The fields are public and are also returned unchanged by getters.
 * Nothing is checked, so any key absent from the JSON leaves its field null, false or 0.
 */
package com.velvifen.authentication_lib.service.model.response;

import com.velvifen.core_lib.models.Location;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginRes {
    @SerializedName("message")
    public String message;

    /**
     * VerifyRes reads fields under the same "kapp_token" and "messaging_token" keys, so both
     * replies produce these two values the same way.
     */
    @SerializedName("kapp_token")
    public String kappToken;

    @SerializedName("messaging_token")
    public String messagingToken;

    @SerializedName("user_id")
    public String userId;

    /**
     * The JSON key "location" holds an array that is stored directly as this list. When the key is
     * missing the list is null, not empty.
     */
    @SerializedName("location")
    public List<Location> locationList;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("mobile_number")
    public String mobileNumber;

    @SerializedName("verified_badge")
    public String verifiedBadge;

    @SerializedName("muted")
    public boolean muted;

    /**
     * This field is read from the snake_case key "status_code", while RegisterRes reads its status
     * code from "statusCode".
     */
    @SerializedName("status_code")
    public int statusCode;

    @SerializedName("profile_pic")
    public String profilePic;

    // .....................................................................................................................
    //                                                        Getter
    // .....................................................................................................................
    public String getMessage() {
        return message;
    }

    public String getKappToken() {
        return kappToken;
    }

    public String getMessagingToken() {
        return messagingToken;
    }

    public String getUserId() {
        return userId;
    }

    public List<Location> getLocationList() {
        return locationList;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getVerifiedBadge() {
        return verifiedBadge;
    }

    /**
     * Autoboxes the primitive field into a Boolean, so the result is never null. It is false when
     * "muted" was absent.
     */
    public Boolean isUserMuted() {
        return muted;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getProfilePic() {
        return profilePic;
    }
}
