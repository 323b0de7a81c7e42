/*
 * Gson reply model for group-chat creation: the JSON keys error, message and group_id fill the
 * public fields, which callers read through the getters.
 */
package com.velvifen.messaging.service.model.response;

import com.google.gson.annotations.SerializedName;

public class CreateGroupChatRes {

    @SerializedName("error")
    public String error;
    @SerializedName("message")
    public String message;
    /**
     * Gson leaves this null when the reply has no group_id key.
     */
    @SerializedName("group_id")
    public String groupId;

    public String getError() {
        return error;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMessage() {
        return message;
    }
}
