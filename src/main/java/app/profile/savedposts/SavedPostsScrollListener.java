/*
 * Pages in more saved posts as the list is scrolled downward. It also shows the load-more
 * indicator once the end of the list is reached while the view model is still loading.
 */
package app.profile.savedposts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.profile.ui.saved_posts.SavedPostsActivity;

public final class SavedPostsScrollListener extends RecyclerView.OnScrollListener {

    public final SavedPostsActivity activity;

    public SavedPostsScrollListener(SavedPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            // Scrolling down
            int visibleItemCount = SavedPostsActivity.getBinding(activity).rvSavedPosts.getChildCount();
            int totalItemCount = activity.linearLayoutManager.getItemCount();
            int pastVisibleItem = activity.linearLayoutManager.findFirstVisibleItemPosition();

            // A list with fewer than 20 items, or a view model whose hasMore is false, never
            // triggers paging or the indicator.
            if (totalItemCount < 20 || !activity.savedPostsViewModel.hasMore) return;

            // Loads when five or fewer items remain past the visible window; e.g. 40 items, 10 on
            // screen, first visible 25: 30 <= 30 triggers.
            if ((totalItemCount - visibleItemCount) <= (pastVisibleItem + 5)) {
                activity.loadPosts(false);
            }

            // The load-more indicator appears only at the end while isLoading is set, and not
            // while isRefreshingList is true.
            if ((totalItemCount - visibleItemCount) <= pastVisibleItem) {
                if (activity.savedPostsViewModel.isLoading) {

                    boolean isRefreshingList = activity.viewBinding.srlLoading.isRefreshing();

                    if (!isRefreshingList) {
                        SavedPostsActivity.getBinding(activity).ivLoadMore.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
