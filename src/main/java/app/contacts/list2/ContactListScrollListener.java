/*
 * Starts loading the next page of contacts when a downward scroll reaches the end of a list that
 * already holds at least 20 items and no load is running.
 */
package app.contacts.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.contacts.ui.contacts.ContactListActivity;

public final class ContactListScrollListener extends RecyclerView.OnScrollListener {

    public final ContactListActivity activity;

    public ContactListScrollListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Only downward scrolls count, so scrolling back up never starts a page load.
        if (dy > 0) {

            int visibleItemCount = ContactListActivity.getBinding(activity).rvContacts.getChildCount();

            int totalItemCount = activity.linearLayoutManager.getItemCount();

            int pastVisibleItems = activity.linearLayoutManager.findLastVisibleItemPosition();

            if (totalItemCount >= 20) {
                // Example: with 40 items, the last visible position at 35 and 6 child views, 6 +
                // 35 = 41 ≥ 40, so the next page is requested. The ≥ 0 check skips the NO_POSITION
                // result that comes back when nothing is laid out.
                if (visibleItemCount + pastVisibleItems >= totalItemCount &&
                        pastVisibleItems >= 0 && !activity.isLoading) {
                    if (activity.contactsViewModel.canLoadMore) {
                        if (!activity.isLoading) {
                            activity.isLoadingMore = true;
                            activity.viewBinding.ivLoader.setVisibility(View.VISIBLE);
                            // False starts a load without the reset flag, unlike the true written
                            // after a removal.
                            activity.contactsViewModel.pageTrigger.setValue(Boolean.valueOf(false));
                        }
                    }
                }
            }
        }
    }

}
