/*
 * Handles the contacts toolbar menu by opening the add-contact screen or the search screen, each
 * started from the activity.
 */
package app.contacts.list2;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.velvifen.contacts.ui.contact_search.ContactSearchActivity;
import com.velvifen.contacts.ui.contacts.ContactListActivity;
import com.velvifen.contacts.ui.non_contact_search.NonContactActivity;

import app.contacts.res.ViewIds;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    public final Toolbar toolbar;
    public final ContactListActivity activity;

    public ToolbarMenuListener(Toolbar toolbar, ContactListActivity activity) {
        this.toolbar = toolbar;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        int itemId = item.getItemId();

        if (itemId == ViewIds.action_add_contact) {
            // The Intent is built from the toolbar's context, but the activity starts it.
            activity.startActivity(new Intent(toolbar.getContext(), NonContactActivity.class));
        } else if (itemId == ViewIds.action_search) {
            activity.startActivity(new Intent(toolbar.getContext(), ContactSearchActivity.class));
        }

        // True is returned for every item, including ids this listener doesn't match, so every
        // menu click counts as handled.
        return true;
    }

}
