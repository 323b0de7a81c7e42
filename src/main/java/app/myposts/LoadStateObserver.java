/*
 * Drives the My Posts list UI from the state of the page-loading request. Loading may show the
 * swipe spinner and calls onLoading. Success and ErrorState both stop the spinner and hide the
 * primaryImage loader. Success then replaces the adapter's posts and hides the error layout, while
 * ErrorState shows it. Each state reads the view binding again through
 * MyPostsActivity.getViewBinding.
 */
package app.myposts;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvifen.sharea.ui.my_posts.MyPostsActivity;

import app.core.resource.Resource;
import app.url.ContactListPresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Observes to the {@link Resource} returned by paging the data
 */
public final class LoadStateObserver <T> implements Observer {

    public final MyPostsActivity activity;

    @Override
    public void onChanged(Object t) {
        Resource it = (Resource) t;
        if (Intrinsics.areEqual(it, Resource.Loading.INSTANCE)) {
            SwipeRefreshLayout refreshLayout = MyPostsActivity.getViewBinding(activity).swipeRefresh;
            // checkExpressionValueIsNotNull throws if the binding's swipeRefresh view is null; the
            // string only names it in the message.
            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "viewBinding.srlMyPosts");
            SwipeRefreshLayout swipeRefresh = refreshLayout;
            // The refresh spinner is shown only when getAdapter(activity).getItemCount() is 0 or less.
            boolean isListNotEmpty = MyPostsActivity.getAdapter(activity).getItemCount() > 0;
            // For example, 0 items gives setRefreshing(true), while 12 items give
            // setRefreshing(false).
            swipeRefresh.setRefreshing(!isListNotEmpty);
            activity.onLoading();

        } else if (it instanceof Resource.Success) {
            SwipeRefreshLayout refreshLayout = MyPostsActivity.getViewBinding(activity).swipeRefresh;
            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "viewBinding.srlMyPosts");
            refreshLayout.setRefreshing(false);
            ImageView ivLoader = MyPostsActivity.getViewBinding(activity).primaryImage;
            Intrinsics.checkExpressionValueIsNotNull(ivLoader, "viewBinding.ivLoader");
            // primaryImage is the bottom loader that PostsScrollListener makes visible while more
            // posts load; it is hidden once this request ends.
            ivLoader.setVisibility(View.GONE);
            ContactListPresenter contactListPresenter = MyPostsActivity.getAdapter(activity);
            Object payload = ((Resource.Success)it).data;
            if(payload == null) { Intrinsics.throwNpe(); throw null; }
            // The payload replaces the adapter's whole list rather than being appended to it; a
            // null payload throws.
            contactListPresenter.setPosts((List) payload);
            activity.showErrorLayout(false);

        } else if (it instanceof Resource.ErrorState) {
            SwipeRefreshLayout refreshLayout = MyPostsActivity.getViewBinding(activity).swipeRefresh;
            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "viewBinding.srlMyPosts");
            refreshLayout.setRefreshing(false);
            ImageView ivLoader = MyPostsActivity.getViewBinding(activity).primaryImage;
            Intrinsics.checkExpressionValueIsNotNull(ivLoader, "viewBinding.ivLoader");
            ivLoader.setVisibility(View.GONE);
            // On failure the adapter's list is left unchanged and only the error layout is shown.
            activity.showErrorLayout(true);
        }
    }

    public LoadStateObserver(MyPostsActivity activity) { this.activity = activity; }
}
