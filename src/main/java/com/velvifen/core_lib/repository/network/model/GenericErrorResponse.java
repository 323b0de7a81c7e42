/*
 * Error body that Gson fills from the message key; message stays null when the key is absent.
 */
package com.velvifen.core_lib.repository.network.model;

import com.google.gson.annotations.SerializedName;

public class GenericErrorResponse {

    public GenericErrorResponse(){
    }

    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }
}
