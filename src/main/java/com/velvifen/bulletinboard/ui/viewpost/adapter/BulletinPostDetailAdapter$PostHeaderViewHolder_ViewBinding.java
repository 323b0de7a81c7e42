/*
 * Links each view of the post header row to a field of PostHeaderViewHolder and later releases
 * those links. The constructor finds fifteen views by id under source and stores them on the
 * target. unbind drops the target and nulls the same fields, and it throws if it runs a second
 * time.
 */
package com.velvifen.bulletinboard.ui.viewpost.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.shared.bulletin.ViewIds;

public class BulletinPostDetailAdapter$PostHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; null once unbind has run.
   */
  public BulletinPostDetailAdapter.PostHeaderViewHolder target;

  public BulletinPostDetailAdapter$PostHeaderViewHolder_ViewBinding(
      BulletinPostDetailAdapter.PostHeaderViewHolder target, View source) {
    this.target = target;

    // The content field is filled from the wv_content id and must be a text view there, or the
    // lookup throws; the quoted string names the field in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.wv_content, "field 'tvContent'", AppCompatTextView.class);
    target.btnNice = Utils.findRequiredViewAsType(source, ViewIds.btn_nice, "field 'btnNice'", MaterialButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, ViewIds.btn_save, "field 'btnSave'", MaterialButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, ViewIds.btn_share, "field 'btnShare'", MaterialButton.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, ViewIds.tv_location, "field 'tvLocation'", MaterialTextView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, ViewIds.iv_category, "field 'ivCategory'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, ViewIds.tv_category, "field 'tvCategory'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvCounters = Utils.findRequiredViewAsType(source, ViewIds.tv_counters, "field 'tvCounters'", MaterialTextView.class);
    target.clCounterContainer = Utils.findRequiredViewAsType(source, ViewIds.cl_counter_container, "field 'clCounterContainer'", ConstraintLayout.class);
    // The separator and the urgent marker are fetched untyped, since the holder keeps them as
    // plain View.
    target.viewSeparator = Utils.findRequiredView(source, ViewIds.view_separator, "field 'viewSeparator'");
    target.tvSource = Utils.findRequiredViewAsType(source, ViewIds.tv_source, "field 'tvSource'", AppCompatTextView.class);
    target.ivPrevCommentLoader = Utils.findRequiredViewAsType(source, ViewIds.iv_load_prev_spinner, "field 'ivPrevCommentLoader'", ImageView.class);
    target.tvLoadPrevComment = Utils.findRequiredViewAsType(source, ViewIds.tv_load_prevcomment, "field 'tvLoadPrevComment'", AppCompatTextView.class);
    target.viewUrgent = Utils.findRequiredView(source, ViewIds.view_urgent, "field 'viewUrgent'");
  }

  @Override
  public void unbind() {
    BulletinPostDetailAdapter.PostHeaderViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy still reaches the holder for the nulling that follows.
    this.target = null;

    // Once these are nulled, the holder no longer keeps the row's views reachable.
    target.tvContent = null;
    target.btnNice = null;
    target.btnSave = null;
    target.btnShare = null;
    target.tvLocation = null;
    target.ivCategory = null;
    target.tvCategory = null;
    target.tvTime = null;
    target.tvCounters = null;
    target.clCounterContainer = null;
    target.viewSeparator = null;
    target.tvSource = null;
    target.ivPrevCommentLoader = null;
    target.tvLoadPrevComment = null;
    target.viewUrgent = null;
  }
}
