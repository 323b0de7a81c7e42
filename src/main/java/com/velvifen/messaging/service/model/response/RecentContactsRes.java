/*
 * Gson reply shared by the recent-contacts and contact-search requests: a page of contacts, paging
 * data (hasMore, current_length, last_message_timestamp) and an isError flag with its message.
 * Primitive fields read as 0 or false when their key is missing.
 */
package com.velvifen.messaging.service.model.response;

import com.velvifen.messaging.model.RecentContact;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecentContactsRes {

    @SerializedName("isError")
    public int isError;
    @SerializedName("message")
    public String message;
    @SerializedName("current_length")
    public int currentLength;
    @SerializedName("hasMore")
    public boolean hasMore;
    @SerializedName("contacts")
    public ArrayList<RecentContact> recentContactList = new ArrayList<>();
    @SerializedName("last_message_timestamp")
    public long lastMessageTimestamp;

    public int getCurrentLength() {

        return currentLength;
    }

    public int getError() {

        return isError;
    }

    public long getLastMessageTimestamp() {

        return lastMessageTimestamp;
    }

    public String getMessage() {

        return message;
    }

    public ArrayList<RecentContact> getRecentContactList() {

        return recentContactList;
    }

    public boolean hasMore() {

        return hasMore;
    }
}
