/*
 * Gson target for the reply to a post edit. It holds an integer "error", a "message", a
 * "timestamp" long and a newMediaUrl string.
 */
package com.velvifen.sharea.service.model.response;

import com.google.gson.annotations.SerializedName;

public class CommunityUpdatePostRes {


    public int getError() {
        return isError;
    }

    /**
     * The JSON key is "error", while the field and getter are named isError and getError. The
     * value is an int, not a boolean.
     */
    @SerializedName("error")
    public int isError;

    public String getMessage() {
        return message;
    }

    @SerializedName("message")
    public String message;

    public String getNewMediaUrl() {
        return newMediaUrl;
    }

    public void setNewMediaUrl(String newMediaUrl) {
        this.newMediaUrl = newMediaUrl;
    }

    public String newMediaUrl;

    public long getTimestamp() {
        return timestamp;
    }

    @SerializedName("timestamp")
    public long timestamp;
}
