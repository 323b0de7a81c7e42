/*
 * Response of the inbox invite listing: Gson fills message, error and the invites_list array of
 * ContactRequest entries, and the getters expose them to callers.
 */
package com.velvifen.contacts.service.model.response;

import com.velvifen.contacts.models.ContactRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactRequestRes {

    @SerializedName("message")
    public String message;

    @SerializedName("invites_list")
    public List<ContactRequest> invites;

    @SerializedName("error")
    public int error;

    /**
     * Without SerializedName these two fields are matched under the Gson naming policy, which by
     * default uses the Java names; a missing key leaves false or 0.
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
