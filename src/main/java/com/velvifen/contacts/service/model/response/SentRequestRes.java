/*
 * Response of the sent-invite listing. It has the same shape as ContactRequestRes, but the
 * ContactRequest entries arrive under invited_list instead of invites_list.
 */
package com.velvifen.contacts.service.model.response;

import com.velvifen.contacts.models.ContactRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SentRequestRes {
    @SerializedName("message")
    public String message;

    @SerializedName("invited_list")
    public List<ContactRequest> invites;

    @SerializedName("error")
    public int error;

    /**
     * Without SerializedName these fields follow the Gson naming policy, by default the Java
     * names; absent keys leave false or 0.
     */
    public boolean hasMore;

    public int totalCount;

    public String getMessage() {
        return message;
    }

    public List<ContactRequest> getContactRequests() {
        return invites;
    }

    public int getError() {
        return error;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
