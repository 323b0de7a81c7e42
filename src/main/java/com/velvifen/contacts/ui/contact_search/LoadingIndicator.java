package com.velvifen.contacts.ui.contact_search;

import app.contacts.search.ui.ContactsAdapter;

/**
 * While a found contact is being removed, its row shows the loader instead of its options.
 */
public final class LoadingIndicator {

    private final ContactsAdapter adapter;

    public LoadingIndicator(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    public void setLoading(boolean loading) {
        adapter.toggleExpanded(loading);
    }
}
