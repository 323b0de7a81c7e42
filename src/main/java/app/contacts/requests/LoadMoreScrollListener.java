/*
 * Pages the received-requests list while the user scrolls and toggles the load-more spinner.
 * Downward scrolls near the end of a list of at least 20 items ask the fragment for more, and
 * other scrolls hide the spinner.
 */
package app.contacts.requests;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvifen.contacts.databinding.RefreshListBinding;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
   public final ReceivedRequestsFragment fragment;

   public LoadMoreScrollListener(ReceivedRequestsFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      RefreshListBinding binding = (RefreshListBinding) this.fragment.getBinding();
      if (dy > 0) {
         ViewGroup requestsList = binding.rvRequests;
         int childCount = requestsList.getChildCount();
         RecyclerView.LayoutManager layoutManager = this.fragment.linearLayoutManager;
         int itemCount = layoutManager.getItemCount();
         LinearLayoutManager linearLayoutManager = this.fragment.linearLayoutManager;
         int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
         // Paging only applies once a full page of requests is shown
         if (itemCount >= 20) {
            // remaining counts items not attached as child views; with 40 items, 10 children and
            // first visible position 25 it gives 30 <= 30, so a load starts, and at position 30
            // the spinner check below passes too.
            int remaining = itemCount - childCount;
            if (remaining <= firstVisible + 5) {
               // This listener keeps no guard of its own, so the call can happen on every
               // qualifying scroll event.
               this.fragment.loadRequests(false);
            }

            if (remaining <= firstVisible) {
               ReceivedRequestsFragment requestsFragment = this.fragment;
               ContactRequestsViewModel viewModel = requestsFragment.viewModel;
               if (viewModel.isLoading) {
                  SwipeRefreshLayout refreshLayout = ((RefreshListBinding) requestsFragment.getBinding()).swipeContainerContactRequests;
                  if (!refreshLayout.isRefreshing()) {
                     ImageView loadMore = ((RefreshListBinding) this.fragment.getBinding()).ivLoadMore;
                     loadMore.setVisibility(0);
                  }
               }
            }

         }
      } else {
         // A dy of 0 also lands here, hiding a visible spinner.
         ImageView loadMore = binding.ivLoadMore;
         if (loadMore.getVisibility() == 0) {
            ImageView loadMoreView = ((RefreshListBinding) this.fragment.getBinding()).ivLoadMore;
            loadMoreView.setVisibility(8);
         }
      }

   }
}
