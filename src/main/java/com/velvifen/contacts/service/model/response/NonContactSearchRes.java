/*
 * Page of non-contact search results. The searchResult array is parsed into NonContact entries,
 * and count, current_length, totalCount and hasMore describe the page, as in ContactSearchRes.
 */
package com.velvifen.contacts.service.model.response;

import com.velvifen.core_lib.models.NonContact;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NonContactSearchRes {
    /**
     * Starts empty, so getNonContactList never returns null when the searchResult key is missing
     * from the response.
     */
    @SerializedName("searchResult")
    public ArrayList<NonContact> nonContactList = new ArrayList<>();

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
     * An int flag, matching ContactSearchRes but not ContactsRes, which parses isError as a float.
     */
    @SerializedName("isError")
    public int isError;

    public ArrayList<NonContact> getNonContactList() {
        return nonContactList;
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
