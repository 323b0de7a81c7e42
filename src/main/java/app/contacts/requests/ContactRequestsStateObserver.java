/*
 * Drives the received-requests screen from Resource states, taking every view from the fragment's
 * RefreshListBinding afresh at each use. Loading may show the full-screen loader and hides the
 * empty and error placeholders. Success stops both spinners, passes the list to the fragment and
 * the adapter, and picks whether the empty text shows. Error stops the spinners, shows the error
 * placeholder when nothing is listed and raises a toast.
 */
package app.contacts.requests;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvifen.contacts.databinding.RefreshListBinding;
import contact.request.adapter.ContactRequestAdapter;
import app.core.resource.Resource;
import app.util.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactRequestsStateObserver<T> implements Observer {
   public final ReceivedRequestsFragment fragment;

   public ContactRequestsStateObserver(ReceivedRequestsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      Resource resource = (Resource) value;
      boolean isLoading = Intrinsics.areEqual(resource, Resource.Loading.INSTANCE);
      // 8 and 0 are the Android View.GONE and View.VISIBLE values used for the visibility changes
      // below.
      int gone = 8;
      int visible = 0;
      if (isLoading) {
         // The full-screen loader is only shown for an empty list and no pull-to-refresh
         if (ReceivedRequestsFragment.getAdapter(this.fragment).getItemCount() <= 0) {
            SwipeRefreshLayout refreshLayout = ((RefreshListBinding) this.fragment.getBinding()).swipeContainerContactRequests;
            if (!refreshLayout.isRefreshing()) {
               ImageView loadingView = ((RefreshListBinding) this.fragment.getBinding()).ivLoadingView;
               loadingView.setVisibility(0);
            }
         }

         // Unlike the loader, these two placeholders are hidden on every loading state, whatever
         // the item count.
         TextView noRequestText = ((RefreshListBinding) this.fragment.getBinding()).tvNoContactRequest;
         noRequestText.setVisibility(8);
         LinearLayout errorPlaceholder = ((RefreshListBinding) this.fragment.getBinding()).llPlaceholderError;
         errorPlaceholder.setVisibility(8);
      } else if (resource instanceof Resource.Success) {
         SwipeRefreshLayout refreshLayout = ((RefreshListBinding) this.fragment.getBinding()).swipeContainerContactRequests;
         refreshLayout.setRefreshing(false);
         ImageView loadingView = ((RefreshListBinding) this.fragment.getBinding()).ivLoadingView;
         loadingView.setVisibility(8);
         ImageView loadMore = ((RefreshListBinding) this.fragment.getBinding()).ivLoadMore;
         loadMore.setVisibility(8);
         ReceivedRequestsFragment requestsFragment = this.fragment;
         Resource.Success success = (Resource.Success) resource;
         // The fragment receives the loaded list through its cancelNotifications accessor before
         // the adapter gets it.
         ReceivedRequestsFragment.cancelNotifications(requestsFragment, (List) success.data);
         ReceivedRequestsFragment listFragment = this.fragment;
         List requests = (List) success.data;
         ContactRequestAdapter adapter = listFragment.mAdapter;
         // The adapter keeps the very list object carried by the success state, not a copy, and is
         // then fully redrawn.
         adapter.contactRequests = requests;
         RecyclerView.Adapter requestsAdapter = listFragment.mAdapter;
         requestsAdapter.notifyDataSetChanged();
         refreshLayout = ((RefreshListBinding) listFragment.getBinding()).swipeContainerContactRequests;
         refreshLayout.setRefreshing(false);
         TextView noRequestText = ((RefreshListBinding) listFragment.getBinding()).tvNoContactRequest;
         // The no-request text shows only for an empty result: zero requests give 0 (visible),
         // three give 8 (gone).
         noRequestText.setVisibility(!requests.isEmpty() ? 8 : visible);
         LinearLayout errorPlaceholder = ((RefreshListBinding) listFragment.getBinding()).llPlaceholderError;
         errorPlaceholder.setVisibility(8);
      } else if (resource instanceof Resource.ErrorState) {
         SwipeRefreshLayout refreshLayout = ((RefreshListBinding) this.fragment.getBinding()).swipeContainerContactRequests;
         refreshLayout.setRefreshing(false);
         ImageView loadingView = ((RefreshListBinding) this.fragment.getBinding()).ivLoadingView;
         loadingView.setVisibility(8);
         ImageView loadMore = ((RefreshListBinding) this.fragment.getBinding()).ivLoadMore;
         loadMore.setVisibility(8);
         LinearLayout errorPlaceholder = ((RefreshListBinding) this.fragment.getBinding()).llPlaceholderError;
         // The placeholder is decided by the adapter's current list, so a failed later load with,
         // say, 20 rows already shown keeps those rows and leaves the placeholder gone.
         errorPlaceholder.setVisibility(ReceivedRequestsFragment.getAdapter(this.fragment).contactRequests.isEmpty() ? 0 : gone);
         AppUtils.showToast(this.fragment.getContext(), ((Resource.ErrorState) resource).exception.getMessage(), 1, false);
      }

   }
}
