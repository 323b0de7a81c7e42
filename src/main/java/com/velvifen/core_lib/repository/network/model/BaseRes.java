/*
 * Immutable response envelope read from the message and isError keys. isError is an int rather
 * than a boolean, and the isError() accessor returns that raw value.
 */
package com.velvifen.core_lib.repository.network.model;

import com.google.gson.annotations.SerializedName;

public class BaseRes
{
    @SerializedName("message")
    public final String message;
    @SerializedName("isError")
    public final int isError;

    public final String getMessage() {
        return this.message;
    }

    public final int isError() {
        return this.isError;
    }

    public BaseRes(int isError, String message) {
        super();

        this.isError = isError;
        this.message = message;
    }
}
