/*
 * Minimal search result holding Contact entries under searchResult, plus message and isError;
 * unlike NonContactSearchRes it has no paging fields or getters.
 */
package com.velvifen.contacts.service.model.response;

import com.velvifen.core_lib.models.Contact;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response object for search non-contacts API
 */

public class SearchNonContactRes {

    @SerializedName("searchResult")
    public ArrayList<Contact> contactList = new ArrayList<>();

    @SerializedName("message")
    public String message;

    @SerializedName("isError")
    public int isError;

}
