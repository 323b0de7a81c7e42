/*
 * Gson reply model for the inbox request: the JSON array under the key inbox, not conversations,
 * becomes this list, which stays null when that key is absent.
 */
package com.velvifen.messaging.service.model.response;

import com.velvifen.core_lib.models.Conversation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboxRes {

    @SerializedName("inbox")
    public List<Conversation> conversations;

    public List<Conversation> getConversations() {

        return conversations;
    }
}
