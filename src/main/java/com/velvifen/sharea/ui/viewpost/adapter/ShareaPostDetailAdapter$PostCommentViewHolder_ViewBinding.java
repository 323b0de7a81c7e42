/*
 * Looks up, in the inflated comment row, every view the comment row holder uses, and stores each
 * one in the matching field of that holder. ButterKnife.bind in the holder constructor finds this
 * class by its name and runs this constructor once for each holder, on the UI thread. unbind later
 * nulls the same fields. A second unbind throws, because the first one clears target.
 */
package com.velvifen.sharea.ui.viewpost.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resources5.ViewIds;

/**
 * Ties one comment row holder to the views found in its row, and implements Unbinder so those
 * references can be dropped later.
 */
public class ShareaPostDetailAdapter$PostCommentViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder whose fields get filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public ShareaPostDetailAdapter.PostCommentViewHolder target;

    /**
     * Each lookup searches source, the inflated row, by id. If the id is absent, or the view is
     * not of the requested class, the call throws, and the quoted text names the field in that
     * error.
     */
    @UiThread
    public ShareaPostDetailAdapter$PostCommentViewHolder_ViewBinding(ShareaPostDetailAdapter.PostCommentViewHolder target, View source) {
        this.target = target;

        target.tvInitial = Utils.findRequiredViewAsType(source, ViewIds.tv_initial,
                "field 'tvInitial'", AppCompatTextView.class);
        target.ivProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_profile_pic,
                "field 'ivProfilePic'", AppCompatImageView.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, ViewIds.tv_fullname,
                "field 'tvFullName'", AppCompatTextView.class);
        target.groupAdmin =  Utils.findRequiredViewAsType(source, ViewIds.group_admin,
                "field 'groupAdmin'", Group.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, ViewIds.tv_date_time,
                "field 'tvDateTime'", AppCompatTextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, ViewIds.tv_comment,
                "field 'tvComment'", AppCompatTextView.class);
        target.tvCommentRetry = Utils.findRequiredViewAsType(source, ViewIds.tv_comment_retry,
                "field 'tvCommentRetry'", AppCompatTextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, ViewIds.tv_reply,
                "field 'tvReply'", AppCompatTextView.class);
        target.tvNice = Utils.findRequiredViewAsType(source, ViewIds.tv_nice,
                "field 'tvNice'", AppCompatTextView.class);
        target.tvSeeMoreReplies = Utils.findRequiredViewAsType(source, ViewIds.tv_see_replies,
                "field 'tvSeeMoreReplies'", AppCompatTextView.class);
        // These two containers are fetched as plain View with no cast, matching the View type of
        // their fields in the holder.
        target.llCommentContainer = Utils.findRequiredView(source, ViewIds.ll_comment_container,
                "field 'llCommentContainer'");
        target.llActionContainer = Utils.findRequiredView(source, ViewIds.ll_action_container,
                "field 'llActionContainer'");
        target.ivLoader = Utils.findRequiredViewAsType(source, ViewIds.iv_loader,
                "field 'ivLoader'", ImageView.class);
        target.llPreviewRepliesContainer = Utils.findRequiredViewAsType(source,
                ViewIds.ll_preview_replies_container,
                "field 'llPreviewRepliesContainer'",
                LinearLayout.class);
        target.ivOverFlow = Utils.findRequiredViewAsType(source, ViewIds.iv_overflow,
                "field 'ivOverFlow'", AppCompatImageView.class);
    }

    /**
     * Nulls each field the constructor assigned, so the holder no longer keeps the row's views
     * reachable through them.
     */
    @Override
    public void unbind() {
        ShareaPostDetailAdapter.PostCommentViewHolder target = this.target;
        // A second call finds target already null and fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding is marked spent even though the local copy is
        // still used for the clearing below.
        this.target = null;

        target.tvInitial = null;
        target.ivProfilePic = null;
        target.tvFullName = null;
        target.groupAdmin = null;
        target.tvDateTime = null;
        target.tvComment = null;
        target.tvCommentRetry = null;
        target.tvReply = null;
        target.tvNice = null;
        target.tvSeeMoreReplies = null;
        target.llCommentContainer = null;
        target.llActionContainer = null;
        target.ivLoader = null;
        target.llPreviewRepliesContainer = null;
        target.ivOverFlow = null;
    }
}
