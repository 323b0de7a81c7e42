/*
 * Connects InboxFragment's view fields to the views of its inflated layout and releases them
 * again. The constructor resolves each id in the source view, and unbind nulls the same six
 * fields.
 */
package com.velvifen.messaging.ui.inbox;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.ui_lib.ui.LoadingView;

import app.resource.ids.ViewIds;

public class InboxFragment_ViewBinding implements Unbinder {
  public InboxFragment target;

  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.rvInbox = Utils.findRequiredViewAsType(source, ViewIds.rv_inbox, "field 'rvInbox'", RecyclerView.class);
    // noInbox is looked up without a type check, as a plain View.
    target.noInbox = Utils.findRequiredView(source, ViewIds.layout_no_inbox, "field 'noInbox'");
    target.loadingView = Utils.findRequiredViewAsType(source, ViewIds.lv_loading_view, "field 'loadingView'", LoadingView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call is caught by the check above.
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.rvInbox = null;
    target.noInbox = null;
    target.loadingView = null;
    target.mSwipeRefreshLayout = null;
  }
}
