/*
 * Gson-mapped reply to deleting a comment, holding the JSON isError key as a string in the field
 * error, plus a message.
 */
package com.velvifen.bulletinboard.service.model.response;

import com.google.gson.annotations.SerializedName;

public class DeleteCommentRes {

    @SerializedName("isError")
    public String error;

    @SerializedName("message")
    public String message;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
