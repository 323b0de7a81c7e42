/*
 * Gson target for a registration reply: an integer error flag, a message, a status code, and the
 * churn and request token that share keys with the fields in ResendReq and VerifyReq. The getters
 * return the fields unchanged.
 */
package com.velvifen.authentication_lib.service.model.response;

import com.google.gson.annotations.SerializedName;

public class RegisterRes {
    @SerializedName("isError")
    public int isError;

    @SerializedName("message")
    public String message;

    /**
     * A primitive int, so a reply without "churn" leaves it 0 instead of null.
     */
    @SerializedName("churn")
    public int churn;

    @SerializedName("request_token")
    public String requestToken;

    /**
     * The key is camel-case "statusCode" here but "status_code" in LoginRes. Changing either key
     * changes which JSON property is parsed.
     */
    @SerializedName("statusCode")
    public int statusCode;

    // .....................................................................................................................
    //                                                        Getter
    // .....................................................................................................................
    public int getChurn() {
        return churn;
    }

    public int getIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
