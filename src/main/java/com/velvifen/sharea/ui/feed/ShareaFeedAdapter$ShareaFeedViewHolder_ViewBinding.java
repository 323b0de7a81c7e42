/*
 * Connects a feed post holder to the seventeen views of its row. The constructor finds each view
 * by id under the row's root view, checks its type and assigns it to the matching holder field.
 * unbind later releases them. unbind may run only once per binding: it nulls its own target first,
 * so any repeat call throws instead of touching the holder again. The binding must exist before
 * the adapter sets text, images or listeners on those fields, since they stay null until then.
 */
package com.velvifen.sharea.ui.feed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.ui_lib.ui.CommentView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources5.ViewIds;

public class ShareaFeedAdapter$ShareaFeedViewHolder_ViewBinding implements Unbinder {
  public ShareaFeedAdapter.ShareaFeedViewHolder target;

  public ShareaFeedAdapter$ShareaFeedViewHolder_ViewBinding(ShareaFeedAdapter.ShareaFeedViewHolder target,
      View source) {
    // The holder is kept so unbind can later clear the same fields. The lookups below all search
    // the given source view, not the holder.
    this.target = target;

    // Each lookup is required. A view missing from the layout, or of another type, fails right
    // here with an error naming the field in the quoted text, rather than later as a null access.
    target.tvLocation = Utils.findRequiredViewAsType(source, ViewIds.tv_location, "field 'tvLocation'", MaterialTextView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, ViewIds.tv_sharea_feed_user_initials, "field 'tvAvatar'", MaterialTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
    target.tvUserFullName = Utils.findRequiredViewAsType(source, ViewIds.tv_sharea_feed_user_full_name, "field 'tvUserFullName'", MaterialTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, ViewIds.tv_sharea_feed_date_time, "field 'tvDateTime'", MaterialTextView.class);
    target.tvEditedDateTime = Utils.findRequiredViewAsType(source, ViewIds.tv_community_feed_edited_date_time, "field 'tvEditedDateTime'", MaterialTextView.class);
    target.tvPostBody = Utils.findRequiredViewAsType(source, ViewIds.tv_sharea_post_body, "field 'tvPostBody'", MaterialTextView.class);
    target.btnNice = Utils.findRequiredViewAsType(source, ViewIds.btn_nice, "field 'btnNice'", MaterialButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, ViewIds.btn_save, "field 'btnSave'", MaterialButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, ViewIds.btn_share, "field 'btnShare'", MaterialButton.class);
    target.llContainerPost = Utils.findRequiredViewAsType(source, ViewIds.container_post, "field 'llContainerPost'", LinearLayoutCompat.class);
    target.commentView = Utils.findRequiredViewAsType(source, ViewIds.comment_view, "field 'commentView'", CommentView.class);
    target.clCounterContainer = Utils.findRequiredViewAsType(source, ViewIds.cl_counter_container, "field 'clCounterContainer'", LinearLayout.class);
    target.tvCounters = Utils.findRequiredViewAsType(source, ViewIds.tv_counters, "field 'tvCounters'", MaterialTextView.class);
    target.ivMediaPhoto = Utils.findRequiredViewAsType(source, ViewIds.iv_media_photo, "field 'ivMediaPhoto'", AppCompatImageView.class);
    target.ivPhotoLoader = Utils.findRequiredViewAsType(source, ViewIds.iv_loading_view, "field 'ivPhotoLoader'", AppCompatImageView.class);
    target.llRetry = Utils.findRequiredViewAsType(source, ViewIds.ll_retry, "field 'llRetry'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the steps below still reach the holder
    // after this binding forgets it.
    ShareaFeedAdapter.ShareaFeedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is cleared here, so the holder no longer keeps the
    // row's views reachable after unbinding.
    target.tvLocation = null;
    target.tvAvatar = null;
    target.ivProfilePic = null;
    target.tvUserFullName = null;
    target.tvDateTime = null;
    target.tvEditedDateTime = null;
    target.tvPostBody = null;
    target.btnNice = null;
    target.btnSave = null;
    target.btnShare = null;
    target.llContainerPost = null;
    target.commentView = null;
    target.clCounterContainer = null;
    target.tvCounters = null;
    target.ivMediaPhoto = null;
    target.ivPhotoLoader = null;
    target.llRetry = null;
  }
}
