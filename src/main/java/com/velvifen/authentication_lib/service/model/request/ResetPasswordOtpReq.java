/*
 * Request body sent with the reset OTP: the mobile number, the new password and the code,
 * serialized by Gson under the keys in their SerializedName annotations.
 */
package com.velvifen.authentication_lib.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

/**
 * Body for verifying the password reset OTP together with the new password.
 */
public class ResetPasswordOtpReq extends BaseReq {
    @SerializedName("mobile_number")
    public String mobileNumber;

    @SerializedName("password")
    public String password;

    @SerializedName("otp")
    public String otp;

    /**
     * Parameter order is mobile number, password, OTP; all three are Strings, so a swapped
     * argument still compiles.
     */
    public ResetPasswordOtpReq(String mobileNumber, String password, String otp) {
        this.mobileNumber = mobileNumber;
        this.password = password;
        this.otp = otp;
    }
}
