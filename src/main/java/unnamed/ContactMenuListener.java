/*
 * Click listener for rows of the contact search adapter. Mode 0 passes the stored Contact to
 * itemActionListener.onContactClick and mode 1 to onContactActionClick. Other modes throw a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.velvifen.core_lib.models.Contact;

import app.contacts.search.ui.ContactsAdapter;

public final class ContactMenuListener implements View.OnClickListener {
    public final int mode;
    public final Object contact;
    public final Object presenter;

    /**
     * Both references are held as Object and cast on each click, so a wrong type only fails then,
     * with a ClassCastException.
     */
    public ContactMenuListener(int mode, Object presenter, Object contact) {
        this.mode = mode;
        this.presenter = presenter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            ((ContactsAdapter) this.presenter).itemActionListener.onContactActionClick((Contact) this.contact);
        } else {
            ((ContactsAdapter) this.presenter).itemActionListener.onContactClick((Contact) this.contact);
        }
    }
}
