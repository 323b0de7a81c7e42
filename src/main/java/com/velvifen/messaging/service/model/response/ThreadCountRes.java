package com.velvifen.messaging.service.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of chat/thread/{id}: how many messages of the thread are newer than the cache timestamp.
 */
public class ThreadCountRes {

    @SerializedName("message_count")
    public int messageCount;

    public int getMessageCount() {
        return messageCount;
    }
}
