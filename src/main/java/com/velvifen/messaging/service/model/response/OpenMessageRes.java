/*
 * Gson reply for opening a message, matched by the field names error and message.
 */
package com.velvifen.messaging.service.model.response;

public class OpenMessageRes {

    public int error;
    public String message;

    public int getError() {

        return error;
    }

    public String getMessage() {

        return message;
    }
}
