/*
 * Callback pair telling a listener that a contact was added or removed.
 */
package app.contacts.listener;

import com.velvifen.core_lib.models.Contact;

public interface ContactActionListener {
    void onContactAdded(Contact contact);

    void onContactRemoved(Contact contact);
}
