package app.myposts;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.sharea.ui.my_posts.MyPostsActivity;

import app.sharea.ui.ShareaListBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scroll listener that requests the next page of posts
 */
public final class PostsScrollListener extends RecyclerView.OnScrollListener {

    public final MyPostsActivity activity;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
        ShareaListBinding viewBinding = MyPostsActivity.getViewBinding(activity);
        // Only a downward scroll can request a page. An upward or zero scroll hides the bottom
        // loader.
        if (dY > 0) {
            int visibleItemCount = viewBinding.recyclerView.getChildCount();
            int totalItemCount = activity.linearLayoutManager.getItemCount();
            int pastVisibleItems = activity.linearLayoutManager.findFirstVisibleItemPosition();
            // Paging starts only once 20 items are loaded. With 40 items, 8 visible and 27 past,
            // 32 <= 32, so the next page is requested five items before the end.
            if (totalItemCount >= 20) {
                // :: Request next page loading
                if (totalItemCount - visibleItemCount <= pastVisibleItems + 5) activity.loadPosts(false);
                // Show the bottom loader at the end of the list while more posts are loading
                if (totalItemCount - visibleItemCount <= pastVisibleItems && activity.viewModel.loadingMore && !activity.viewBinding.swipeRefresh.isRefreshing()) {
                    // Shown only at the very end of the list, while loadingMore is true and
                    // swipeRefresh.isRefreshing() is false.
                    ImageView ivLoader = MyPostsActivity.getViewBinding(activity).primaryImage;
                    Intrinsics.checkExpressionValueIsNotNull(ivLoader, "viewBinding.ivLoader");
                    ivLoader.setVisibility(View.VISIBLE);
                }
            }
        } else  {
            ImageView ivLoader = viewBinding.primaryImage;
            Intrinsics.checkExpressionValueIsNotNull(ivLoader, "viewBinding.ivLoader");
            // 0 is View.VISIBLE.
            if (ivLoader.getVisibility() == 0) {
                ivLoader = MyPostsActivity.getViewBinding(activity).primaryImage;
                Intrinsics.checkExpressionValueIsNotNull(ivLoader, "viewBinding.ivLoader");
                ivLoader.setVisibility(View.GONE);
            }
        }
    }

    public PostsScrollListener(MyPostsActivity activity) {
        this.activity = activity;
    }
}
