/*
 * Forwards a click on the view it is set on, inside an announcement holder, to the owning
 * adapter's onRefreshClicked.
 */
package app.profile.savedposts;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final SavedPostsAdapter.AnnouncementViewHolder outer;

    public RefreshClickListener(SavedPostsAdapter.AnnouncementViewHolder outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View view) {
        outer.adapter.itemActionListener.onRefreshClicked();
    }
}
