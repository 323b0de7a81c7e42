/*
 * Four row layouts as R.layout ids; item_contact_request, item_contact_sent and item_main_contact
 * pair with ItemContactRequestBinding, ItemContactSentBinding and ItemMainContactBinding.
 */
package app.contacts.res;

import com.velvifen.kapp.R;

/**
 * Layout resources used by ContactRequestAdapter, ContactSentAdapter, ContactsAdapter, NonContactAdapter.
 */
public final class LayoutIds {
    public static final int item_contact_add = R.layout.item_contact_add;
    public static final int item_contact_request = R.layout.item_contact_request;
    public static final int item_contact_sent = R.layout.item_contact_sent;
    public static final int item_main_contact = R.layout.item_main_contact;
}
