/*
 * Request body for accepting a received invite; SerializedName maps the inviter's user id to the
 * JSON key inviter_id.
 */
package com.velvifen.contacts.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class AcceptContactReq extends BaseReq {

    @SerializedName("inviter_id")
    public String inviterId;

    public AcceptContactReq(String inviterId) {
        this.inviterId = inviterId;
    }
}
