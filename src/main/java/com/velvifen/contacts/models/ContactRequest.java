package com.velvifen.contacts.models;

import com.velvifen.core_lib.models.Contact;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper class for a User contact which extends the User contact's capabilities by
 * adding the representation of an invite state of a user's contact request.
 */

public class ContactRequest extends Contact {
    /**
     * No SerializedName, so Gson reads and writes this field under the JSON key inviteState.
     */
    public int inviteState = 0;

    @SerializedName("timestamp")
    public long timestamp;

    public ContactRequest(String userId, String displayName, String avatar) {
        super(userId, displayName, avatar);
    }

    /**
     * Equality compares only user ids; invite state and timestamp are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ContactRequest)) {
            return false;
        }
        Contact other = (ContactRequest) obj;
        return getUserId().equals(other.getUserId());
    }


    public int getInviteState() {
        return inviteState;
    }

    public void setInviteState(int inviteState) {
        this.inviteState = inviteState;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
