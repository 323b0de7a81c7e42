/*
 * Holds the views of the saved-posts screen, each found by id once under a root LinearLayout.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or call bind on a view they already have. The screen then reads the toolbar, list, refresh
 * layout, empty-state container and load-more icon straight from the public fields.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.velvifen.kapp.R;

/** View binding of activity_saved_posts.xml. */
public final class ActivitySavedPostsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout srlLoading;

  @NonNull
  public final RecyclerView rvSavedPosts;

  @NonNull
  public final RelativeLayout containerNoSavedPosts;

  @NonNull
  public final AppCompatImageView ivLoadMore;

  /**
   * Private, so every instance comes from bind, which has already done each lookup.
   */
  private ActivitySavedPostsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout srlLoading, @NonNull RecyclerView rvSavedPosts, @NonNull RelativeLayout containerNoSavedPosts, @NonNull AppCompatImageView ivLoadMore) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.srlLoading = srlLoading;
    this.rvSavedPosts = rvSavedPosts;
    this.containerNoSavedPosts = containerNoSavedPosts;
    this.ivLoadMore = ivLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root element of the
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand. If attached here, LayoutInflater would
    // return the parent instead of the layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_saved_posts, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedPostsBinding bind(@NonNull View rootView) {
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    SwipeRefreshLayout srlLoading = rootView.findViewById(R.id.srl_loading);
    RecyclerView rvSavedPosts = rootView.findViewById(R.id.rv_saved_posts);
    RelativeLayout containerNoSavedPosts = rootView.findViewById(R.id.container_no_saved_posts);
    AppCompatImageView ivLoadMore = rootView.findViewById(R.id.iv_load_more);
    // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivitySavedPostsBinding((LinearLayout) rootView, toolbar, srlLoading, rvSavedPosts, containerNoSavedPosts, ivLoadMore);
  }
}
