/*
 * Gson response for a save or delete of a location, holding a result string, a message and a
 * session value read from the JSON key session_id. Each field has a plain getter and setter.
 */
package com.velvifen.location.service.model.response;

import com.google.gson.annotations.SerializedName;

public class NominateLocRes {

    @SerializedName("result")
    public String result;
    @SerializedName("session_id")
    public String session;
    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

}
