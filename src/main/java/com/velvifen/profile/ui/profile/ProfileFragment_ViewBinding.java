/*
 * Connects the views of the profile layout to ProfileFragment's fields and wires its tappable rows
 * to the screens they open. The constructor looks up each view by id in the inflated source, casts
 * it to the field's type and assigns it on the fragment. Rows that also get a click listener are
 * kept in this object's own fields. unbind reverses that work: it nulls the fragment's view fields
 * and detaches each stored listener, and it may run only once per binding.
 */
package com.velvifen.profile.ui.profile;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity;
import com.velvifen.contacts.ui.contacts.ContactListActivity;
import com.velvifen.profile.model.UserAccount;
import com.velvifen.profile.ui.account.AccountActivity;
import com.velvifen.profile.ui.saved_posts.SavedPostsActivity;
import com.velvifen.sharea.ui.my_posts.MyPostsActivity;
import com.velvifen.ui_lib.ui.WebViewActivity;
import com.google.android.material.textview.MaterialTextView;

import app.modules.profile.R;

import java.io.Serializable;

/**
 * Holds the fragment until unbind clears it; the click handlers read target's context and
 * userAccount when tapped, not when bound.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment target;

  /**
   * Each of these seven views carries a click listener, and keeping them lets unbind remove the
   * listeners so the views stop referencing the fragment.
   */
  public View viewSavedPostList;

  public View viewContactRequest;

  public View viewViewAccount;

  public View viewMyPosts;

  public View viewContactList;

  public View viewCommunityGuidelines;

  public View viewHelpCenter;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", AppCompatTextView.class);
    target.tvInitials = Utils.findRequiredViewAsType(source, R.id.tv_initials, "field 'tvInitials'", AppCompatTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
    // Looked up once as a plain view and then cast for the field, so the same view serves as both
    // the bound field and the click source.
    view = Utils.findRequiredView(source, R.id.rl_saved_post_list, "field 'rlSavedPosts' and method 'openSavedPosts'");
    target.rlSavedPosts = Utils.castView(view, R.id.rl_saved_post_list, "field 'rlSavedPosts'", RelativeLayout.class);
    viewSavedPostList = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getContext(), SavedPostsActivity.class));
      }
    });
    target.tvSavedPosts = Utils.findRequiredViewAsType(source, R.id.tv_saved_post_count, "field 'tvSavedPosts'", MaterialTextView.class);
    target.tvMyPostCount = Utils.findRequiredViewAsType(source, R.id.tv_post_count, "field 'tvMyPostCount'", MaterialTextView.class);
    target.tvContactCount = Utils.findRequiredViewAsType(source, R.id.tv_contact_count, "field 'tvContactCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_request, "field 'rlContactRequest' and method 'onRequestClick'");
    target.rlContactRequest = Utils.castView(view, R.id.rl_contact_request, "field 'rlContactRequest'", RelativeLayout.class);
    viewContactRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(target.getContext(), ContactRequestsActivity.class);
        UserAccount receivedAccount = target.userAccount;
        // When an account has loaded, the received and sent request counts travel to the requests
        // screen as Integer extras under these keys.
        intent.putExtra("bundle_received", receivedAccount != null
                ? (Serializable) Integer.valueOf(receivedAccount.getContactRequests())
                : (Serializable) new UserAccount());
        UserAccount sentAccount = target.userAccount;
        intent.putExtra("bundle_sent", sentAccount != null
                ? (Serializable) Integer.valueOf(sentAccount.getSentRequestCount())
                : (Serializable) new UserAccount());
        target.startActivity(intent);
      }
    });
    target.tvRequestCount = Utils.findRequiredViewAsType(source, R.id.tv_contact_req_count, "field 'tvRequestCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_account, "field 'tvViewAccount' and method 'openAccountOverview'");
    target.tvViewAccount = Utils.castView(view, R.id.tv_view_account, "field 'tvViewAccount'", AppCompatTextView.class);
    viewViewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(target.getContext(), AccountActivity.class);
        // Passes the last loaded account as the extra; it is null until the first load delivers.
        intent.putExtra("account_info", target.userAccount);
        target.startActivity(intent);
      }
    });
    target.viewRedDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'viewRedDot'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // These rows have no field of their own and are bound only for their click handlers.
    view = Utils.findRequiredView(source, R.id.rl_my_posts, "method 'openMyPosts'");
    viewMyPosts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getContext(), MyPostsActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_list, "method 'openContactList'");
    viewContactList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getContext(), ContactListActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_community_guidelines, "method 'onCommunityGuidelinesClick'");
    viewCommunityGuidelines = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both help rows open the same web view screen and differ only in the fixed address sent
        // under key_url.
        Intent intent = new Intent(target.getContext(), WebViewActivity.class);
        intent.putExtra("key_url", "https://docs.app.example/community.html");
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center, "method 'onHelpCenterClick'");
    viewHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Intent intent = new Intent(target.getContext(), WebViewActivity.class);
        intent.putExtra("key_url", "https://docs.app.example/help.html");
        target.startActivity(intent);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws instead of running again, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call sees the bindings as gone.
    this.target = null;

    target.tvUserName = null;
    target.tvInitials = null;
    target.ivProfilePic = null;
    target.rlSavedPosts = null;
    target.tvSavedPosts = null;
    target.tvMyPostCount = null;
    target.tvContactCount = null;
    target.rlContactRequest = null;
    target.tvRequestCount = null;
    target.tvViewAccount = null;
    target.viewRedDot = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners releases the handlers, which capture the fragment, from views that
    // may outlive it.
    viewSavedPostList.setOnClickListener(null);
    viewSavedPostList = null;
    viewContactRequest.setOnClickListener(null);
    viewContactRequest = null;
    viewViewAccount.setOnClickListener(null);
    viewViewAccount = null;
    viewMyPosts.setOnClickListener(null);
    viewMyPosts = null;
    viewContactList.setOnClickListener(null);
    viewContactList = null;
    viewCommunityGuidelines.setOnClickListener(null);
    viewCommunityGuidelines = null;
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
  }
}
