package com.velvifen.core_lib.repository.network.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class SendContactInviteReq extends BaseReq {
    /**
     * Goes out under the key user_id, naming the user to be invited.
     */
    @SerializedName("user_id")
    public String userId;

    public SendContactInviteReq(String userId) {
        this.userId = userId;
    }

}
