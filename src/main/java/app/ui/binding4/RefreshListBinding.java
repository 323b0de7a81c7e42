/*
 * Exposes the views of a refreshable list layout rooted in a RelativeLayout under two sets of
 * names: generic ones and ones matching their ids. The constructor takes each view once and
 * assigns it to both fields, so the two names in each pair always point to the same object.
 * getRoot returns the RelativeLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView textView;

  // The same views under the names of their ids, as the contact-request screens read them.
  @NonNull
  public final AppCompatImageView ivLoadMore;

  @NonNull
  public final AppCompatImageView ivLoadingView;

  @NonNull
  public final LinearLayout llPlaceholderError;

  @NonNull
  public final RecyclerView rvRequests;

  @NonNull
  public final SwipeRefreshLayout swipeContainerContactRequests;

  @NonNull
  public final MaterialTextView tvNoContactRequest;

  /**
   * Six views plus the root come in; because every field is final, an alias can never be pointed
   * at a different view after construction.
   */
  public RefreshListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialTextView textView) {
    this.root = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
    // The pairs run iconLeft to ivLoadMore, iconRight to ivLoadingView, container to
    // llPlaceholderError, recyclerView to rvRequests, refreshLayout to
    // swipeContainerContactRequests and textView to tvNoContactRequest; hiding llPlaceholderError,
    // for example, also hides container.
    this.ivLoadMore = iconLeft;
    this.ivLoadingView = iconRight;
    this.llPlaceholderError = container;
    this.rvRequests = recyclerView;
    this.swipeContainerContactRequests = refreshLayout;
    this.tvNoContactRequest = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
