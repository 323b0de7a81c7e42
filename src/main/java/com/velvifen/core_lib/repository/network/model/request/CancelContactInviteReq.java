package com.velvifen.core_lib.repository.network.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class CancelContactInviteReq extends BaseReq {
    /**
     * The field is named userId but goes out under the key invitee_id.
     */
    @SerializedName("invitee_id")
    public String userId;

    public CancelContactInviteReq(String userId) {
        this.userId = userId;
    }

}
