/*
 * Passes the SearchView's clear event to the static ContactSearchActivity.clearSearch, handing it
 * the activity held since construction.
 */
package app.contacts.search.ui;

import com.velvifen.contacts.ui.contact_search.ContactSearchActivity;
import com.velvifen.ui_lib.ui.SearchView;

public final class SearchClearListener implements SearchView.OnClearListener {
    public final ContactSearchActivity activity;

    public SearchClearListener(ContactSearchActivity contactSearchActivity) {
        this.activity = contactSearchActivity;
    }

    @Override
    public final void onClear() {
        ContactSearchActivity.clearSearch(this.activity);
    }
}
