package app.contacts.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Selects the row at the position captured when it was bound; a tap on the selected row clears
 * the selection.
 */
public final class ContactSelectListener implements View.OnClickListener {

    public final ContactsAdapter adapter;
    public final int position;

    public ContactSelectListener(ContactsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored while a row is highlighted. A full rebind collapses the previously
        // selected row.
        if (adapter.highlightedPosition == RecyclerView.NO_POSITION) {
            adapter.selectedPosition = adapter.selectedPosition == position ? RecyclerView.NO_POSITION : position;
            adapter.notifyDataSetChanged();
        }
    }

}
