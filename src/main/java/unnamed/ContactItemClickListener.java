/*
 * Click listener for a ContactListPresenter row. Mode 0 calls onItemClick and mode 1 calls
 * onItemActionClick on the presenter's listener, each with an entry from presenter.items. Any
 * other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.url.ContactListPresenter;

public final class ContactItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object item;
    public final Object presenter;

    /**
     * Only the row holder is kept, not the list entry, so a list changed after binding yields
     * whatever entry is now at that position.
     */
    public ContactItemClickListener(int mode, Object presenter, Object item) {
        this.mode = mode;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            ContactListPresenter contactListPresenter = (ContactListPresenter) this.presenter;
            // The item is read from presenter.items when the click happens, using the index from
            // the row's getAdapterPosition() at that moment.
            contactListPresenter.listener.onItemActionClick(contactListPresenter.items.get(((ContactListPresenter.ContactListItem) this.item).getAdapterPosition()));
        } else {
            ContactListPresenter contactListPresenter = (ContactListPresenter) this.presenter;
            contactListPresenter.listener.onItemClick(contactListPresenter.items.get(((ContactListPresenter.ContactListItem) this.item).getAdapterPosition()));
        }
    }
}
