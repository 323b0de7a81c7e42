/*
 * Row click handler for ContactsAdapter that keeps the position it was bound with and, while no
 * row shows a spinner, makes that row the selected one.
 */
package app.contacts.search.ui;

import android.view.View;

public final class ContactItemClickListener implements View.OnClickListener {
    public final ContactsAdapter adapter;
    public final int position;

    public ContactItemClickListener(ContactsAdapter contactsAdapter, int i) {
        this.adapter = contactsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ContactsAdapter adapter = this.adapter;
        int position = this.position;
        // Selection changes only while no row is loading
        if (adapter.expandedPosition == -1) {
            adapter.selectedPosition = position;
            // Rebinding every row lets onBindViewHolder collapse whichever row was open and expand
            // the newly selected one.
            adapter.notifyDataSetChanged();
        }
    }
}
