/*
 * Fills FeedFragment's view fields from the inflated layout and clears them again on unbind.
 * FeedFragment creates one of these through ButterKnife.bind, both on first inflation and each
 * time the retained view is reused.
 */
package com.velvifen.bulletinboard.ui.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.lib.bulletin.R;

public class FeedFragment_ViewBinding implements Unbinder {
  public FeedFragment target;

  @UiThread
  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field,
    // when the id is absent from the layout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoPostsContainer = Utils.findRequiredView(source, R.id.container_no_posts, "field 'mNoPostsContainer'");
    target.rvFeed = Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'rvFeed'", RecyclerView.class);
    target.loadMoreSpinner = Utils.findRequiredViewAsType(source, R.id.iv_initial_load_spinner, "field 'loadMoreSpinner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment's null checks, such as the one in onEmpty, notice that
    // the view is gone.
    target.mSwipeRefreshLayout = null;
    target.mNoPostsContainer = null;
    target.rvFeed = null;
    target.loadMoreSpinner = null;
  }
}
