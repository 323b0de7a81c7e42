/*
 * Binds GroupChatInfoActivity's @BindView fields and @OnClick methods to the views of its layout.
 * The constructor looks up each required view by id, assigns it to the activity field and attaches
 * a debouncing click listener that calls the matching activity method. unbind undoes this by
 * nulling the fields and clearing the listeners, and it may run only once per binding.
 */
package com.velvifen.messaging.ui.group_chat_info;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.velvifen.ui_lib.ui.LoadingView;
import com.velvifen.ui_lib.ui.MonsterratTextView;

import app.resource.ids.ViewIds;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupChatInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the binding has already been released.
   */
  public GroupChatInfoActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners; the add, leave, rename and
   * back views have no activity field of their own.
   */
  public View viewSeeAllMembers;

  public View viewAddMembers;

  public View viewLeaveGroup;

  public View viewRename;

  public View viewBack;

  public GroupChatInfoActivity_ViewBinding(final GroupChatInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvAvatar = Utils.findRequiredViewAsType(source, ViewIds.tv_chat_screen_avatar, "field 'tvAvatar'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_chat_screen_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvMembersCount = Utils.findRequiredViewAsType(source, ViewIds.tv_members_count, "field 'tvMembersCount'", MonsterratTextView.class);
    // One lookup serves both the tvSeeAllMembers field and its click method, so the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, ViewIds.tv_see_all_members, "field 'tvSeeAllMembers' and method 'onClickSeeAllMembers'");
    target.tvSeeAllMembers = Utils.castView(view, ViewIds.tv_see_all_members, "field 'tvSeeAllMembers'", MonsterratTextView.class);
    viewSeeAllMembers = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap runs onClickSeeAllMembers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSeeAllMembers();
      }
    });
    target.rvContacts = Utils.findRequiredViewAsType(source, ViewIds.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, ViewIds.lv_loading_view, "field 'loadingView'", LoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, ViewIds.srl_loading, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // Views bound only for a click need no cast; they are found and stored so unbind can reach
    // them.
    view = Utils.findRequiredView(source, ViewIds.iv_add_members, "method 'addMembers'");
    viewAddMembers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addMembers();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.tv_leave_group, "method 'onClickLeaveDeleteGroup'");
    viewLeaveGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLeaveDeleteGroup();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.ll_rename, "method 'onRenameGroupChatClick'");
    viewRename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRenameGroupChatClick();
      }
    });
    // The back view calls the activity's onBackPressed, the same path that system back takes.
    view = Utils.findRequiredView(source, ViewIds.btn_back, "method 'onBackPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatInfoActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the released layout.
    target.tvAvatar = null;
    target.tvTitle = null;
    target.tvMembersCount = null;
    target.tvSeeAllMembers = null;
    target.rvContacts = null;
    target.loadingView = null;
    target.refreshLayout = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture the
    // activity.
    viewSeeAllMembers.setOnClickListener(null);
    viewSeeAllMembers = null;
    viewAddMembers.setOnClickListener(null);
    viewAddMembers = null;
    viewLeaveGroup.setOnClickListener(null);
    viewLeaveGroup = null;
    viewRename.setOnClickListener(null);
    viewRename = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
