/*
 * Callback pair telling a listener that a contact was checked or unchecked.
 */
package app.contacts.listener;

import com.velvifen.core_lib.models.Contact;

public interface ContactCheckListener {
    void onContactChecked(Contact contact);

    void onContactUnchecked(Contact contact);
}
