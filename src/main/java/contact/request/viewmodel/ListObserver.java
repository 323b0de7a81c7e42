/*
 * Applies the state of a sent-requests list load to the fragment's UI: the swipe spinner, the
 * bottom loader image, the empty placeholder and the adapter's rows. Loading only adjusts the
 * indicators. Success replaces the adapter's list. An error keeps the rows already shown and
 * reports its message in a toast.
 */
package contact.request.viewmodel;

import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contacts.sent.ContactSentAdapter;
import app.core.resource.Resource;
import app.util.AppUtils;

import java.util.List;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ListObserver<T> implements Observer {
    public final SentRequestsFragment fragment;

    public ListObserver(SentRequestsFragment sentRequestsFragment) {
        this.fragment = sentRequestsFragment;
    }

    @Override
    public void onChanged(Object o1) {
        Resource resource = (Resource) o1;
        if (Intrinsics.areEqual(resource, Resource.Loading.INSTANCE)) {
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.getBinding().swipeContainerContactRequests;
            Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "viewBinding.swipeContainerContactRequests");
            // Only show the refresh spinner while the list is still empty
            swipeRefreshLayout.setRefreshing(SentRequestsFragment.getSentRequestAdapter(this.fragment).getItemCount() <= 0);
            // The placeholder is hidden as soon as loading starts, even when the list is empty.
            SentRequestsFragment.hidePlaceholder(this.fragment);
        } else if (resource instanceof Resource.Success) {
            SwipeRefreshLayout swipeRefreshLayout2 = this.fragment.getBinding().swipeContainerContactRequests;
            Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout2, "viewBinding.swipeContainerContactRequests");
            swipeRefreshLayout2.setRefreshing(false);
            ImageView imageView = this.fragment.getBinding().ivLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "viewBinding.ivLoader");
            imageView.setVisibility(8);
            ContactSentAdapter sentRequestAdapter = SentRequestsFragment.getSentRequestAdapter(this.fragment);
            Object data = ((Resource.Success) resource).data;
            if (data == null) {
                // A Success without data fails here with a NullPointerException instead of
                // clearing the list.
                Intrinsics.throwNpe();
                throw null;
            }
            List list = (List) data;
            Intrinsics.checkParameterIsNotNull(list, "updatedList");
            // The diff compares the adapter's current rows with the new list and is dispatched
            // while requests still holds the old rows. The list is then swapped in place, and
            // notifyDataSetChanged rebinds every row from it.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(sentRequestAdapter.new RequestDiffCallback(sentRequestAdapter.requests, list));
            Intrinsics.checkExpressionValueIsNotNull(diffResult, "DiffUtil.calculateDiff(S\u2026Util(mList, updatedList))");
            diffResult.dispatchUpdatesTo(sentRequestAdapter);
            // Clearing and refilling keeps the same list object that the adapter reads.
            sentRequestAdapter.requests.clear();
            sentRequestAdapter.requests.addAll(list);
            sentRequestAdapter.notifyDataSetChanged();
            // An empty result passes false to showPlaceholder here, while the error branch passes
            // true.
            if (SentRequestsFragment.getSentRequestAdapter(this.fragment).getItemCount() <= 0) {
                SentRequestsFragment.showPlaceholder(this.fragment, false);
            } else {
                SentRequestsFragment.hidePlaceholder(this.fragment);
            }
        } else if (resource instanceof Resource.ErrorState) {
            SwipeRefreshLayout swipeRefreshLayout3 = this.fragment.getBinding().swipeContainerContactRequests;
            Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout3, "viewBinding.swipeContainerContactRequests");
            swipeRefreshLayout3.setRefreshing(false);
            ImageView imageView2 = this.fragment.getBinding().ivLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "viewBinding.ivLoader");
            imageView2.setVisibility(8);
            // Existing rows stay visible after an error; the placeholder appears only when nothing
            // had been loaded before.
            if (SentRequestsFragment.getSentRequestAdapter(this.fragment).getItemCount() <= 0) {
                SentRequestsFragment.showPlaceholder(this.fragment, true);
            }
            AppUtils.showToast(this.fragment.getContext(), ((Resource.ErrorState) resource).exception.getMessage(), 1, false);
        }
    }
}
