/*
 * Response of the users/contacts listing used by both service interfaces. The body array becomes
 * the Contacts list, with total_member_count, lastSeen, message, hasMore and isError beside it.
 */
package com.velvifen.contacts.service.model.response;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactsRes extends BaseReq {

    /**
     * Starts empty, so getContacts returns a non-null list when the body key is absent.
     */
    @SerializedName("body")
    public ArrayList<Contact> Contacts = new ArrayList<>();
    @SerializedName("total_member_count")
    public int memberTotal;
    @SerializedName("lastSeen")
    public String lastSeen;
    @SerializedName("message")
    public String message;
    @SerializedName("hasMore")
    public boolean hasMore;
    /**
     * Stored as a float, so IsError returns a float, while the search responses use an int for
     * this key.
     */
    @SerializedName("isError")
    public float isError;


    public float IsError() {
        return isError;
    }

    public ArrayList<Contact> getContacts() {
        return Contacts;
    }

    public int getMemberTotal() {
        return memberTotal;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasMore() {
        return hasMore;
    }


}
