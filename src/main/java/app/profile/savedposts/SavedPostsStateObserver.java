/*
 * Renders the saved-posts list state in the activity. On Loading it shows either the load-more
 * view or, once, the pull-to-refresh spinner. On Success it hides both indicators, replaces the
 * adapter's rows and switches between the list and the empty container. On ErrorState it hides the
 * indicators and toasts the exception message. The activity's showLoadMore and refreshPending
 * flags decide which indicator a load uses.
 */
package app.profile.savedposts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velvifen.profile.ui.saved_posts.SavedPostsActivity;

import app.core.resource.Resource;
import app.util.AppUtils;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

public final class SavedPostsStateObserver<T> implements Observer {

    public final SavedPostsActivity activity;

    public SavedPostsStateObserver(SavedPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        if (Objects.equals(resource, Resource.Loading.INSTANCE)) { // Loading
            // showLoadMore takes precedence over refreshPending, and refreshPending is cleared
            // once the spinner shows, so only one load uses it.
            if (activity.showLoadMore) {
                SavedPostsActivity.setLoadMoreVisible(activity, true);
            } else if (activity.refreshPending) {
                SavedPostsActivity.getBinding(activity).srlLoading.setRefreshing(true);
                activity.refreshPending = false;
            }
        } else if (resource instanceof Resource.Success) { // Success
            SavedPostsActivity.getBinding(activity).srlLoading.setRefreshing(false);
            SavedPostsActivity.getBinding(activity).ivLoadMore.setVisibility(View.GONE);

            SavedPostsAdapter adapter = SavedPostsActivity.getAdapter(activity);
            Resource.Success success = (Resource.Success) resource;
            List savedPosts = (List) success.data;
            // The diff compares the adapter's current dataSet with the new list, so it must run
            // before dataSet is replaced; notifyDataSetChanged afterwards rebinds every row
            // anyway.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(adapter.new SavedPostsDiffUtil(adapter.dataSet, savedPosts));
            result.dispatchUpdatesTo(adapter);
            // The rows are copied into the adapter's own list rather than keeping a reference to
            // success.data.
            adapter.dataSet.clear();
            adapter.dataSet.addAll(savedPosts);
            adapter.notifyDataSetChanged();

            RelativeLayout relativeLayout = SavedPostsActivity.getBinding(activity).containerNoSavedPosts;
            relativeLayout.setVisibility(((List) success.data).isEmpty() ? View.VISIBLE : View.GONE);
            ViewGroup listView = SavedPostsActivity.getBinding(activity).rvSavedPosts;
            listView.setVisibility(!((List) success.data).isEmpty() ? View.VISIBLE : View.GONE);

            if (activity.showLoadMore) {
                SavedPostsActivity.setLoadMoreVisible(activity, false);
                activity.showLoadMore = false;
            }

        } else if (resource instanceof Resource.ErrorState) { // Error
            SavedPostsActivity.getBinding(activity).srlLoading.setRefreshing(false);
            SavedPostsActivity.getBinding(activity).ivLoadMore.setVisibility(View.GONE);

            // Unlike on Success, showLoadMore stays set here, so the next Loading shows the
            // load-more view again.
            if (activity.showLoadMore) {
                SavedPostsActivity.setLoadMoreVisible(activity, false);
            }

            AppUtils.showToast(activity, ((Resource.ErrorState) resource).exception.getMessage(), 1, false);
        }
    }
}
