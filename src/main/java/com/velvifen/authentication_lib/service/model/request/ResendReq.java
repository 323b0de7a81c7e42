/*
 * Request body for a resend call: the phone number plus the request token and churn value, which
 * match the same-named fields that RegisterRes reads. Gson serializes each field under its
 * SerializedName key.
 */
package com.velvifen.authentication_lib.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class ResendReq extends BaseReq {
    @SerializedName("mobile_number")
    public String mobileNumber;

    @SerializedName("request_token")
    public String requestToken;

    /**
     * Because churn is a primitive int it is always present in the JSON and can never be null;
     * passing 0 sends 0.
     */
    @SerializedName("churn")
    public int churn;

    // .....................................................................................................................
    //                                                        Constructor
    // .....................................................................................................................
    public ResendReq(String mobileNumber, String requestToken, int churn) {
        this.mobileNumber = mobileNumber;
        this.requestToken = requestToken;
        this.churn = churn;
    }


}
