/*
 * Request body for the verification call. It combines the phone number, password and one-time code
 * with the request token and churn, which have the same keys as the fields in RegisterRes and
 * ResendReq. Each public field maps to the JSON key in its SerializedName.
 */
package com.velvifen.authentication_lib.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class VerifyReq extends BaseReq {
    @SerializedName("mobile_number")
    public String mobileNumber;

    @SerializedName("password")
    public String password;

    @SerializedName("otp")
    public String otp;

    @SerializedName("request_token")
    public String requestToken;

    /**
     * churn is a primitive int that the constructor always assigns, so it is sent even when its
     * value is 0.
     */
    @SerializedName("churn")
    public int churn;

    // .....................................................................................................................
    //                                                        Constructor
    // .....................................................................................................................
    public VerifyReq(String mobileNumber, String password, String otp, String requestToken, int churn) {
        this.mobileNumber = mobileNumber;
        this.password = password;
        this.otp = otp;
        this.requestToken = requestToken;
        this.churn = churn;
    }

}
