package com.velvifen.messaging.service.model.response;

import com.velvifen.core_lib.models.Message;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the message-page calls (direct and group): the page under "messages", newest first.
 */
public class MessagesThreadRes {

    @SerializedName("messages")
    public List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }
}
