/*
 * Drives paging of the sent-requests list while the user scrolls. Downward scrolls near the end
 * call the fragment's loadRequests(false), and at the very end a loader image shows while the view
 * model reports a load in progress. Any other scroll hides that loader.
 */
package contact.request.viewmodel;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvifen.contacts.databinding.RefreshTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final SentRequestsFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        RefreshTextBinding binding = this.fragment.getBinding();
        // dy is positive only for downward scrolls. A dy of 0, which RecyclerView also reports
        // after a layout pass, goes to the branch that hides the loader.
        if (dy > 0) {
            ViewGroup requestsView = binding.rvRequests;
            Intrinsics.checkExpressionValueIsNotNull(requestsView, "viewBinding.rvRequests");
            // The number of item views currently attached, which is roughly the number of visible
            // rows.
            int childCount = requestsView.getChildCount();
            RecyclerView.LayoutManager layoutManager = this.fragment.linearLayoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                throw null;
            }
            int itemCount = layoutManager.getItemCount();
            LinearLayoutManager linearLayoutManager = this.fragment.linearLayoutManager;
            if (linearLayoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                throw null;
            }
            int u = linearLayoutManager.findFirstVisibleItemPosition();
            // Lists with fewer than 20 items never start paging from here.
            if (itemCount >= 20) {
                // Rows beyond the attached ones; once the first visible position reaches this
                // value, the last item is on screen. For example, 30 items with 10 attached gives
                // 20, so loading starts at first position 15 and the loader may show from 20.
                int offscreenCount = itemCount - childCount;
                // Load more once the list is scrolled close to its end
                if (offscreenCount <= u + 5) {
                    // Called on every scroll event that meets the condition, not once per crossing
                    // of the threshold.
                    this.fragment.loadRequests(false);
                }
                if (offscreenCount <= u) {
                    ContactRequestViewModel viewModel = this.fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The loader is skipped while the swipe spinner is showing, so only one
                    // indicator is on screen at a time.
                    if (viewModel.isLoading) {
                        SwipeRefreshLayout swipeRefreshLayout = this.fragment.getBinding().swipeContainerContactRequests;
                        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "viewBinding.swipeContainerContactRequests");
                        if (!swipeRefreshLayout.isRefreshing()) {
                            ImageView imageView = this.fragment.getBinding().ivLoader;
                            Intrinsics.checkExpressionValueIsNotNull(imageView, "viewBinding.ivLoader");
                            imageView.setVisibility(0);
                        }
                    }
                }
            }
        } else {
            ImageView imageView2 = binding.ivLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "viewBinding.ivLoader");
            if (imageView2.getVisibility() == 0) {
                imageView2 = this.fragment.getBinding().ivLoader;
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "viewBinding.ivLoader");
                imageView2.setVisibility(8);
            }
        }
    }

    public ScrollListener(SentRequestsFragment sentRequestsFragment) {
        this.fragment = sentRequestsFragment;
    }
}
