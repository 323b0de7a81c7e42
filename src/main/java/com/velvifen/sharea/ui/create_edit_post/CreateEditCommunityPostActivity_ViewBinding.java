/*
 * Butter Knife binding for CreateEditCommunityPostActivity. The constructor looks up each view in
 * the source view, assigns it to the activity's public fields, and attaches debounced click
 * listeners that call the location, clear-media, gallery and camera methods. unbind undoes all of
 * this once: it nulls the activity's fields, detaches the listeners and drops its own references.
 */
package com.velvifen.sharea.ui.create_edit_post;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.ui_lib.ui.InteractionAwareEditText;
import com.google.android.material.textview.MaterialTextView;

import app.resources5.ViewIds;

public class CreateEditCommunityPostActivity_ViewBinding implements Unbinder {
  /**
   * Reset to null in unbind; a second unbind sees null and throws.
   */
  public CreateEditCommunityPostActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  public View viewClearMedia;

  public View viewLocation;

  public View viewCamera;

  public View viewGallery;

  /**
   * Each required lookup throws when the view is missing or has the wrong type; the description
   * string names the field or method in that error.
   */
  public CreateEditCommunityPostActivity_ViewBinding(final CreateEditCommunityPostActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvUserInitials = Utils.findRequiredViewAsType(source, ViewIds.tv_create_edit_community_post_avatar, "field 'tvUserInitials'", MaterialTextView.class);
    target.tvUserFullName = Utils.findRequiredViewAsType(source, ViewIds.tv_create_edit_community_post_full_name, "field 'tvUserFullName'", MaterialTextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.etPost = Utils.findRequiredViewAsType(source, ViewIds.et_create_edit_community_post, "field 'etPost'", InteractionAwareEditText.class);
    // One lookup serves both the tvLocation field and its click handler.
    view = Utils.findRequiredView(source, ViewIds.tv_location, "field 'tvLocation' and method 'onLocationChangeClick'");
    target.tvLocation = Utils.castView(view, ViewIds.tv_location, "field 'tvLocation'", MaterialTextView.class);
    viewLocation = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap does
    // not start ChangeLocationActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationChangeClick();
      }
    });
    target.ivProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
    target.ivMedia = Utils.findRequiredViewAsType(source, ViewIds.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, ViewIds.iv_clear_media, "field 'ivClearMedia' and method 'clearMedia'");
    target.ivClearMedia = Utils.castView(view, ViewIds.iv_clear_media, "field 'ivClearMedia'", AppCompatImageView.class);
    viewClearMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMedia();
      }
    });
    target.clMedia = Utils.findRequiredViewAsType(source, ViewIds.cl_media, "field 'clMedia'", ConstraintLayout.class);
    // The gallery and camera icons have no field in the activity, only click handlers.
    view = Utils.findRequiredView(source, ViewIds.iv_gallery, "method 'openGallery'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.iv_camera, "method 'openCamera'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
  }

  @Override
  public void unbind() {
    CreateEditCommunityPostActivity target = this.target;
    // A repeated unbind fails here before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvUserInitials = null;
    target.tvUserFullName = null;
    target.tvToolbarTitle = null;
    target.etPost = null;
    target.tvLocation = null;
    target.ivProfilePic = null;
    target.ivMedia = null;
    target.ivClearMedia = null;
    target.clMedia = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewClearMedia.setOnClickListener(null);
    viewClearMedia = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
  }
}
