/*
 * Holds the credentials for a login call. Gson writes the two public fields under the keys named
 * in their SerializedName annotations, and BaseReq adds whatever fields it declares itself.
 */
package com.velvifen.authentication_lib.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class LoginReq extends BaseReq {
    @SerializedName("login_id")
    public String loginId;

    @SerializedName("password")
    public String password;

    // .....................................................................................................................
    //                                                        Constructor
    // .....................................................................................................................
    public LoginReq(String loginId, String password) {
        // The constructor stores both arguments unchanged. Gson omits null fields by default, so a
        // null login id or password is simply left out of the body.
        this.loginId = loginId;
        this.password = password;
    }
}
