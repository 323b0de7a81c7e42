/*
 * Gson target for a verification reply: an integer error flag, a message, the two tokens and the
 * user's names and id. These keys are also read by LoginRes. The getters only return the fields,
 * and keys absent from the JSON leave null or 0.
 */
package com.velvifen.authentication_lib.service.model.response;

import com.google.gson.annotations.SerializedName;

public class VerifyRes {
    @SerializedName("isError")
    public int isError;

    @SerializedName("message")
    public String message;

    @SerializedName("messaging_token")
    public String messagingToken;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("kapp_token")
    public String kappToken;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("user_id")
    public String userId;

    public int getIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public String getMessagingToken() {
        return messagingToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getKappToken() {
        return kappToken;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserId() {
        return userId;
    }
}
