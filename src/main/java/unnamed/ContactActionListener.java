/*
 * Click listener for a contact row of the contacts list adapter. Mode 0 reports onContactClick and
 * mode 1 reports onContactActionClick to the ContactsAdapter's listener, passing the stored
 * Contact.
 */
package unnamed;

import android.view.View;

import com.velvifen.core_lib.models.Contact;

import app.contacts.list.adapter.ContactsAdapter;

public final class ContactActionListener implements View.OnClickListener {
    public final int mode;
    public final Object contact;
    public final Object presenter;

    public ContactActionListener(int mode, Object presenter, Object contact) {
        this.mode = mode;
        this.presenter = presenter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Any other mode throws a NullPointerException at click time, not at construction.
                throw null;
            }
            ((ContactsAdapter) this.presenter).listener.onContactActionClick((Contact) this.contact);
        } else {
            ((ContactsAdapter) this.presenter).listener.onContactClick((Contact) this.contact);
        }
    }
}
