/*
 * Handles clicks on contact request rows. Modes 0 and 1 call onRequestAction on the
 * ContactRequestAdapter listener, with true or false. Mode 2 starts the direct chat activity for a
 * request.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velvifen.contacts.models.ContactRequest;

import app.util.AppConstants;
import app.util.AppUtils;
import contact.request.adapter.ContactRequestAdapter;

public final class ContactChatListener implements View.OnClickListener {
    public final int mode;
    public final Object payload;
    public final Object target;

    /**
     * The meaning of target and payload depends on mode. For modes 0 and 1, target is the adapter
     * and payload the ContactRequest. For mode 2, target is the ContactRequest and payload a
     * Context.
     */
    public ContactChatListener(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    throw null;
                }
                // The bundle holds the whole request plus its conversation id and notification id
                // under separate keys, all read from the same ContactRequest.
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_obj_contact", (ContactRequest) this.target);
                bundle.putString("key_conversation_id", ((ContactRequest) this.target).getConversationId());
                bundle.putInt("key_notification_id", ((ContactRequest) this.target).getNotificationId());
                AppUtils.startActivityByNameWithExtras((Context) this.payload, AppConstants.ChatDestinations.DIRECT_CHAT.label, bundle);
            } else {
                ((ContactRequestAdapter) this.target).listener.onRequestAction(false, (ContactRequest) this.payload);
            }
        } else {
            ((ContactRequestAdapter) this.target).listener.onRequestAction(true, (ContactRequest) this.payload);
        }
    }
}
