/*
 * Request body for creating an account: Gson writes the four fields under the snake_case keys
 * given in their SerializedName annotations.
 */
package com.velvifen.authentication_lib.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

/**
 * Body for registering a new account.
 */
public class RegisterReq extends BaseReq {
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("mobile_number")
    public String mobileNumber;

    @SerializedName("password")
    public String password;

    /**
     * Stores the values as given, with no trimming or checks.
     */
    public RegisterReq(String firstName, String lastName, String mobileNumber, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobileNumber = mobileNumber;
        this.password = password;
    }
}
