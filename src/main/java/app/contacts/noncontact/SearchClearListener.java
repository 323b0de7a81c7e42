/*
 * Handles the search view's clear button. It raises isClearingSearch before calling the activity's
 * resetSearch, so ContactListObserver shows the next result as the no-result state.
 */
package app.contacts.noncontact;

import com.velvifen.contacts.ui.non_contact_search.NonContactActivity;
import com.velvifen.ui_lib.ui.SearchView;

public final class SearchClearListener implements SearchView.OnClearListener {
    public final NonContactActivity activity;

    @Override
    public final void onClear() {
        this.activity.isClearingSearch = true;
        NonContactActivity.resetSearch(this.activity);
    }

    public SearchClearListener(NonContactActivity nonContactActivity) {
        this.activity = nonContactActivity;
    }
}
