/*
 * Looks up, in the inflated post header row, every view the header holder uses, and stores each
 * one in the holder's fields. unbind later clears the same fields. ButterKnife.bind in the header
 * holder constructor finds this class by its name and runs this constructor once on the UI thread.
 * After the first unbind the binding is spent, and calling unbind again throws
 * IllegalStateException.
 */
package com.velvifen.sharea.ui.viewpost.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources5.ViewIds;

/**
 * Ties one post header holder to the views found in its row, and implements Unbinder so those
 * references can be released.
 */
public class ShareaPostDetailAdapter$PostCommnunityHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled. It is set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    public ShareaPostDetailAdapter.PostCommnunityHeaderViewHolder target;

    /**
     * Each lookup searches source by id and checks the view's class. A missing id or a class
     * mismatch throws, with the quoted text naming the field. Every field assigned here is nulled
     * again in unbind.
     */
    @UiThread
    public ShareaPostDetailAdapter$PostCommnunityHeaderViewHolder_ViewBinding(ShareaPostDetailAdapter.PostCommnunityHeaderViewHolder target, View source) {
        this.target = target;
        target.tvLocation = Utils.findRequiredViewAsType(source, ViewIds.tv_location,"field 'tvLocation'", MaterialTextView.class);
        target.tvAvatar = Utils.findRequiredViewAsType(source, ViewIds.tv_avatar,"field 'tvAvatar'", MaterialTextView.class);
        target.ivProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_profile_pic,"field 'ivProfilePic'", AppCompatImageView.class);
        target.tvFullname = Utils.findRequiredViewAsType(source, ViewIds.tv_full_name,"field 'tvFullname'", MaterialTextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, ViewIds.tv_date_time,"field 'tvDateTime'", MaterialTextView.class);
        // The edited-date and post-body fields are read from community-feed ids whose names differ
        // from the field names.
        target.tvEditedDateTime = Utils.findRequiredViewAsType(source, ViewIds.tv_community_feed_edited_date_time,"field 'tvEditedDateTime'", MaterialTextView.class);
        target.tvPostBody = Utils.findRequiredViewAsType(source, ViewIds.tv_community_post_body,"field 'tvPostBody'", MaterialTextView.class);
        target.ivMediaPhoto = Utils.findRequiredViewAsType(source, ViewIds.iv_media_photo,"field 'ivMediaPhoto'", AppCompatImageView.class);
        // The photo spinner field is read from iv_loading_view, not from an id named after the
        // field.
        target.ivPhotoLoader = Utils.findRequiredViewAsType(source, ViewIds.iv_loading_view,"field 'ivPhotoLoader'", AppCompatImageView.class);
        target.llRetry = Utils.findRequiredViewAsType(source, ViewIds.ll_retry,"field 'llRetry'", LinearLayout.class);
        target.tvLoadPrevComment = Utils.findRequiredViewAsType(source, ViewIds.tv_load_prevcomment,"field 'tvLoadPrevComment'", MaterialTextView.class);
        // This ImageView is the spinner shown while older comments load. The holder constructor
        // loads its image once.
        target.ivPrevCommentLoader = Utils.findRequiredViewAsType(source, ViewIds.iv_load_prev_spinner,"field 'ivPrevCommentLoader'", ImageView.class);
        target.btnNice = Utils.findRequiredViewAsType(source, ViewIds.btn_nice,"field 'btnNice'", MaterialButton.class);
        target.btnSave = Utils.findRequiredViewAsType(source, ViewIds.btn_save,"field 'btnSave'", MaterialButton.class);
        target.btnShare = Utils.findRequiredViewAsType(source, ViewIds.btn_share,"field 'btnShare'", MaterialButton.class);
        target.clCounterContainer = Utils.findRequiredViewAsType(source, ViewIds.cl_counter_container,"field 'clCounterContainer'", ConstraintLayout.class);
        target.tvCounters = Utils.findRequiredViewAsType(source, ViewIds.tv_counters,"field 'tvCounters'", MaterialTextView.class);
    }

    /**
     * Drops every view reference the constructor stored, so the holder no longer keeps the
     * header's views reachable through them.
     */
    @Override
    public void unbind() {
        ShareaPostDetailAdapter.PostCommnunityHeaderViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as spent while the local copy is used to clear the
        // fields.
        this.target = null;
        target.tvLocation = null;
        target.tvAvatar = null;
        target.ivProfilePic = null;
        target.tvFullname = null;
        target.tvDateTime = null;
        target.tvEditedDateTime = null;
        target.tvPostBody = null;
        target.ivMediaPhoto = null;
        target.ivPhotoLoader = null;
        target.llRetry = null;
        target.tvLoadPrevComment = null;
        target.ivPrevCommentLoader = null;
        target.btnNice = null;
        target.btnSave = null;
        target.btnShare = null;
        target.clCounterContainer = null;
        target.tvCounters = null;
    }
}
