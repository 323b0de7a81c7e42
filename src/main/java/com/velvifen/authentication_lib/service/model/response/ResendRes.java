/*
 * Gson target for a resend reply holding a message and a request token. It implements
 * Serializable, and both of its fields are Strings, so an instance can be written to a Bundle or
 * an Intent extra.
 */
package com.velvifen.authentication_lib.service.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResendRes implements Serializable {
    @SerializedName("message")
    public String message;

    @SerializedName("request_token")
    public String requestToken;

    // .....................................................................................................................
    //                                                        Getters
    // .....................................................................................................................
    public String getMessage() {
        return message;
    }

    public String getRequestToken() {
        return requestToken;
    }
}
