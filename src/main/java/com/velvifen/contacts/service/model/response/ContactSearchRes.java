/*
 * Page of contact search results. Gson fills the contacts array along with count, current_length,
 * totalCount and hasMore, which describe where this page sits in the full result set.
 */
package com.velvifen.contacts.service.model.response;

import com.velvifen.core_lib.models.Contact;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactSearchRes {
    /**
     * Starts as an empty list, so a response without a contacts key still gives a non-null list
     * from getContactList.
     */
    @SerializedName("contacts")
    public ArrayList<Contact> contactList = new ArrayList<>();

    @SerializedName("message")
    public String message;

    @SerializedName("count")
    public int count;

    @SerializedName("current_length")
    public int currentLength;

    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("hasMore")
    public boolean hasMore;

    /**
     * Read as an int here, while ContactsRes reads the same isError key as a float.
     */
    @SerializedName("isError")
    public int isError;

    public ArrayList<Contact> getContactList() {
        return contactList;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public int getCurrentLength() {
        return currentLength;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public int getIsError() {
        return isError;
    }
}
