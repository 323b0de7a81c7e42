/*
 * Drives infinite scrolling of the feed. On each downward scroll it records seen posts on the
 * fragment. Once a full page exists, it asks the view model for the next page and shows the
 * load-more spinner near the end.
 */
package feed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.bulletinboard.ui.feed.FeedFragment;

public class FeedScrollListener extends RecyclerView.OnScrollListener {

    public final FeedFragment feedFragment;

    public FeedScrollListener(FeedFragment feedFragment) {
        super();
        this.feedFragment = feedFragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        if (dy > 0) { // scrolling down
            int visibleItemCount = feedFragment.rvFeed.getChildCount();
            int totalItemCount = feedFragment.layoutManager.getItemCount();
            int firstVisibleItem = feedFragment.layoutManager.findFirstVisibleItemPosition();

            feedFragment.trackSeenPosts();

            if (totalItemCount >= 35) { // only once at least one full page of 35 posts is loaded
                // load the next page when the end of the list is within 5 rows
                int distan                = totalItemCount - visibleItemCount;
                int rowsVisibleForScroll  = firstVisibleItem + 5;
                // Calls made while a request is already running return early inside loadFeed.
                if (distan <= rowsVisibleForScroll)
                    feedFragment.viewModel.loadFeed(feedFragment.category);

                if (distan <= firstVisibleItem) {
                    feedFragment.loadMoreSpinner.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
