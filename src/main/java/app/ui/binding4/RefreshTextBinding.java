/*
 * Holds the views of a refreshable list layout rooted in a ConstraintLayout: an icon, a
 * RecyclerView, a SwipeRefreshLayout, and title and subtitle text. Three of them are also
 * published under the names of their ids, and the constructor sets both names from a single
 * argument, so each pair shares one view. getRoot returns the ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class RefreshTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  // The same views under the names of their ids, as the sent-requests screen reads them.
  @NonNull
  public final AppCompatImageView ivLoader;

  @NonNull
  public final RecyclerView rvRequests;

  @NonNull
  public final SwipeRefreshLayout swipeContainerContactRequests;

  public RefreshTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.root = rootView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // icon becomes ivLoader, recyclerView becomes rvRequests and refreshLayout becomes
    // swipeContainerContactRequests; the two text views have no second name.
    this.ivLoader = icon;
    this.rvRequests = recyclerView;
    this.swipeContainerContactRequests = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
