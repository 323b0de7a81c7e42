/*
 * Binds NotificationFragment's five view fields to views found in the inflated layout, and clears
 * them on unbind. ButterKnife.bind in onCreateView creates this binding, and the fragment keeps
 * the returned Unbinder.
 */
package com.velvifen.notification.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import app.modules.notification.NotificationIds;

import butterknife.internal.Utils;

public class NotificationFragment_ViewBinding implements Unbinder {
  public NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the layout lacks the id or the view has a
    // different class. A layout change that drops one of these ids therefore fails at bind time.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, NotificationIds.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, NotificationIds.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvNotificationList = Utils.findRequiredViewAsType(source, NotificationIds.rv_notif_list, "field 'rvNotificationList'", RecyclerView.class);
    target.groupNotifCenterEmpty = Utils.findRequiredViewAsType(source, NotificationIds.group_notif_center_empty, "field 'groupNotifCenterEmpty'", Group.class);
    target.ivPageLoading = Utils.findRequiredViewAsType(source, NotificationIds.iv_page_loading, "field 'ivPageLoading'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // Clearing target first makes a second unbind call fail here. The view fields are then set to
    // null so the fragment no longer references those views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.srlRefresh = null;
    target.rvNotificationList = null;
    target.groupNotifCenterEmpty = null;
    target.ivPageLoading = null;
  }
}
