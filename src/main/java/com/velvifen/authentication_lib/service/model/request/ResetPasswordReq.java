/*
 * Single-field request body for a password reset. Gson writes the Java field userName under the
 * JSON key "username", so renaming the field does not change the wire format.
 */
package com.velvifen.authentication_lib.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordReq extends BaseReq {
    @SerializedName("username")
    public String userName;

    // .....................................................................................................................
    //                                                        Constructor
    // .....................................................................................................................
    public ResetPasswordReq(String userName) {
        this.userName = userName;
    }
}
