/*
 * Gson reply to a chat send, used by both the one-to-one and group send endpoints: the status key
 * fills statusCode, alongside message, message_id, timestamp and local_timestamp.
 */
package com.velvifen.messaging.service.model.response;

import com.google.gson.annotations.SerializedName;

public class SendChatRes {

    @SerializedName("status")
    public int statusCode;
    @SerializedName("message")
    public String message;
    @SerializedName("message_id")
    public String messageId;
    @SerializedName("timestamp")
    public long timestamp;
    /**
     * Both timestamps read as 0 when their key is absent, so a zero cannot be told apart from a
     * missing value.
     */
    @SerializedName("local_timestamp")
    public long localTimestamp;

    public long getLocalTimestamp() {

        return localTimestamp;
    }

    public String getMessage() {

        return message;
    }

    public String getMessageId() {

        return messageId;
    }

    public int getStatusCode() {

        return statusCode;
    }

    public long getTimestamp() {

        return timestamp;
    }
}
