/*
 * Click listener that ignores which view was clicked and calls onBackPressed on the
 * ContactRequestsActivity it was given at construction.
 */
package app.contacts.requests.ui;

import android.view.View;

import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity;

public final class ContactRequestsBackListener implements View.OnClickListener {
    public final ContactRequestsActivity activity;

    public ContactRequestsBackListener(ContactRequestsActivity contactRequestsActivity) {
        this.activity = contactRequestsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
