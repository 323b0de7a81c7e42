/*
 * Requests the next page of search results when the user scrolls down to the end of the list. On
 * each downward scroll it adds the on-screen child count to the first visible position and
 * compares the sum with the layout manager's item count. When the end is reached, the view model
 * reports more results and no load is running, it shows the bottom loader. It then re-posts the
 * current query with a false flag to the view model's searchQuery, and ContactListObserver later
 * hides the loader and clears isLoading.
 */
package app.contacts.noncontact;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.contacts.databinding.CardListBinding;

import com.velvifen.contacts.ui.non_contact_search.NonContactActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class NonContactScrollListener extends RecyclerView.OnScrollListener {
    public final NonContactActivity activity;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        // Upward or zero scroll deltas never start a load.
        if (dy > 0) {
            ViewGroup nonContactsView = NonContactActivity.getViewBinding(this.activity).rvNonContacts;
            Intrinsics.checkExpressionValueIsNotNull(nonContactsView, "viewBinding.rvNonContacts");
            int visibleItemCount = nonContactsView.getChildCount();
            // linearLayoutManager is read once as a general LayoutManager for the item count and
            // again as a LinearLayoutManager for the first visible position; either read throws if
            // the field is not yet set.
            RecyclerView.LayoutManager layoutManager = this.activity.linearLayoutManager;
            if (layoutManager != null) {
                int totalItemCount = layoutManager.getItemCount();
                LinearLayoutManager linearLayoutManager = this.activity.linearLayoutManager;
                if (linearLayoutManager != null) {
                    // findFirstVisibleItemPosition returns -1 when no item is laid out, which the
                    // >= 0 test rejects. Example: 20 items, 6 children on screen and a first
                    // visible position of 14 give 6 + 14 = 20, which reaches the end.
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // Loads the next page once the end of a list of at least 20 items is reached
                    if (totalItemCount >= 20 && visibleItemCount + firstVisibleItem >= totalItemCount && totalItemCount < NonContactActivity.getViewModel(this.activity).page && firstVisibleItem >= 0 && !this.activity.isLoading) {
                        NonContactViewModel viewModel = this.activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        } else if (viewModel.hasMore && !this.activity.isLoading) {
                            CardListBinding viewBinding = this.activity.viewBinding;
                            if (viewBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            ImageView imageView = viewBinding.ivLoader;
                            Intrinsics.checkExpressionValueIsNotNull(imageView, "viewBinding.ivLoader");
                            imageView.setVisibility(0);
                            NonContactViewModel nextPageViewModel = this.activity.viewModel;
                            if (nextPageViewModel != null) {
                                // The false flag sets this apart from the debounce timer's true
                                // for a new query; the switchMap in the view model replaces any
                                // search still running with this one.
                                nextPageViewModel.searchQuery.setValue(new Pair<>(this.activity.searchQuery, Boolean.valueOf(false)));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                throw null;
            }
        }
    }

    public NonContactScrollListener(NonContactActivity nonContactActivity) {
        this.activity = nonContactActivity;
    }
}
