/*
 * Connects the views of a UserProfileDialog to its fields through ButterKnife's Utils lookups. It
 * also wires a debounced tap on the loading-error row to the dialog's retrieveUser. The
 * constructor fills every field at bind time. unbind nulls them all and removes the click
 * listener, so one binding is unbound at most once.
 */
package com.velvifen.profile.ui.profile_dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.ui_lib.ui.LoadingView;
import com.google.android.material.textview.MaterialTextView;

import app.modules.profile.R;

/**
 * Binds the views of dialog_user_profile to UserProfileDialog, and the error row's tap to
 * retrieveUser (the retry).
 */
public class UserProfileDialog_ViewBinding implements Unbinder {
  public UserProfileDialog target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  public View viewLoadingError;

  @UiThread
  public UserProfileDialog_ViewBinding(final UserProfileDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type.
    // The quoted description appears in the message.
    target.tvUserInitials = Utils.findRequiredViewAsType(source, R.id.tv_user_initials, "field 'tvUserInitials'", MaterialTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", MaterialTextView.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", RelativeLayout.class);
    // The row is looked up once and serves both as a field and as the click target.
    view = Utils.findRequiredView(source, R.id.ll_loading_error, "field 'llLoadingError' and method 'retrieveUser'");
    target.llLoadingError = Utils.castView(view, R.id.ll_loading_error, "field 'llLoadingError'", LinearLayoutCompat.class);
    viewLoadingError = view;
    // The debouncing listener drops further taps until the main thread runs the re-enable it posts
    // after a tap, so a quick double tap triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retrieveUser();
      }
    });
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayoutCompat.class);
    target.tvKappContact = Utils.findRequiredViewAsType(source, R.id.tv_kapp_contact, "field 'tvKappContact'", MaterialTextView.class);
    target.ivContactInvite = Utils.findRequiredViewAsType(source, R.id.iv_contact_invite, "field 'ivContactInvite'", AppCompatImageView.class);
    target.ivContactInviteLoading = Utils.findRequiredViewAsType(source, R.id.iv_contact_invite_loading, "field 'ivContactInviteLoading'", AppCompatImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mContent'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileDialog target = this.target;
    // A second unbind is refused, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserInitials = null;
    target.ivProfilePic = null;
    target.tvUserName = null;
    target.llInvite = null;
    target.llLoadingError = null;
    target.llMessage = null;
    target.tvKappContact = null;
    target.ivContactInvite = null;
    target.ivContactInviteLoading = null;
    target.mContent = null;
    target.mLoading = null;

    // Removing the listener drops the reference to the dialog that the view held through it.
    viewLoadingError.setOnClickListener(null);
    viewLoadingError = null;
  }
}
