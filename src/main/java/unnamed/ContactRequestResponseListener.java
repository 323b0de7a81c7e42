/*
 * Click listener for sent contact request rows. Mode 0 calls the ContactSentAdapter listener's
 * onRequestAction with true and mode 1 with false, both for the stored ContactRequest.
 */
package unnamed;

import android.view.View;

import com.velvifen.contacts.models.ContactRequest;

import app.contacts.sent.ContactSentAdapter;

public final class ContactRequestResponseListener implements View.OnClickListener {
    public final int mode;
    public final Object contactRequest;
    public final Object presenter;

    public ContactRequestResponseListener(int mode, Object presenter, Object contactRequest) {
        this.mode = mode;
        this.presenter = presenter;
        this.contactRequest = contactRequest;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Modes other than 0 and 1 reach throw null, which raises a NullPointerException
                // at click time.
                throw null;
            }
            ((ContactSentAdapter) this.presenter).listener.onRequestAction(false, (ContactRequest) this.contactRequest);
        } else {
            ((ContactSentAdapter) this.presenter).listener.onRequestAction(true, (ContactRequest) this.contactRequest);
        }
    }
}
