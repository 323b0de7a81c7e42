/*
 * Gson target for an account check reply: an integer error flag, whether the account is
 * registered, a message and a session id, each read through a plain getter.
 */
package com.velvifen.authentication_lib.service.model.response;

import com.google.gson.annotations.SerializedName;

public class AccountVerifyRes {

    /**
     * isError is an int, not a boolean, so callers compare it to a number. A key missing from the
     * JSON leaves it 0.
     */
    @SerializedName("isError")
    public int isError;

    @SerializedName("registered")
    public boolean registered;

    @SerializedName("message")
    public String message;

    @SerializedName("session_id")
    public String sessionId;

    public int getIsError() {
        return isError;
    }

    public boolean isRegistered() {
        return registered;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionId() {
        return sessionId;
    }


}
