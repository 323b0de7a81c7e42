package com.velvifen.contacts.ui.contacts;

import app.contacts.list.adapter.ContactsAdapter;

/**
 * While a contact is being removed, its row shows the loader instead of its options.
 */
public final class ProgressHelper {

    private final ContactsAdapter adapter;

    public ProgressHelper(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    public void setLoading(boolean loading) {
        adapter.updateHighlight(loading);
    }
}
