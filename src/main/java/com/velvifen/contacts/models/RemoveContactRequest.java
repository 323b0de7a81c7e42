package com.velvifen.contacts.models;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the remove-contact call: the contact to remove, with the two extra values the
 * repository passes along.
 */
public class RemoveContactRequest extends BaseReq {

    @SerializedName("user_id")
    public String userId;
    @SerializedName("guest_id")
    public String guestId;
    @SerializedName("reason")
    public String reason;

    public RemoveContactRequest(String userId, String guestId, String reason) {
        this.userId = userId;
        this.guestId = guestId;
        this.reason = reason;
    }

}
