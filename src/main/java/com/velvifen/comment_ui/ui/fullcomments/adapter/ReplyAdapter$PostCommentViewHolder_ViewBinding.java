/*
 * Links a PostCommentViewHolder to the thirteen views of a reply row and later lets go of them.
 * The constructor finds each view by id in source and assigns it to the matching public field of
 * the holder, which ReplyAdapter.onBindViewHolder then fills on every bind. unbind nulls the same
 * fields and drops the target reference, and it throws if called again.
 */
package com.velvifen.comment_ui.ui.fullcomments.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.resources.Ids;

public class ReplyAdapter$PostCommentViewHolder_ViewBinding implements Unbinder {
  public ReplyAdapter.PostCommentViewHolder target;

  public ReplyAdapter$PostCommentViewHolder_ViewBinding(
      ReplyAdapter.PostCommentViewHolder target, View source) {
    this.target = target;

    // Unlike the parent row binding, the text views here are checked as AppCompatTextView,
    // matching the field types declared in PostCommentViewHolder; a layout view of an unrelated
    // type makes the lookup throw.
    target.tvInitial = Utils.findRequiredViewAsType(source, Ids.tv_initial, "field 'tvInitial'", AppCompatTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, Ids.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, Ids.tv_fullname, "field 'tvFullName'", AppCompatTextView.class);
    target.groupAdmin = Utils.findRequiredViewAsType(source, Ids.group_admin, "field 'groupAdmin'", Group.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, Ids.tv_date_time, "field 'tvDateTime'", AppCompatTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, Ids.tv_comment, "field 'tvComment'", AppCompatTextView.class);
    target.tvCommentRetry = Utils.findRequiredViewAsType(source, Ids.tv_comment_retry, "field 'tvCommentRetry'", AppCompatTextView.class);
    target.tvNice = Utils.findRequiredViewAsType(source, Ids.tv_nice, "field 'tvNice'", AppCompatTextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, Ids.tv_reply, "field 'tvReply'", AppCompatTextView.class);
    // The row and action containers are only needed as plain View, so they are looked up without a
    // type check; llContentContainer below is checked as LinearLayout because its field declares
    // that type.
    target.llCommentContainer = Utils.findRequiredView(source, Ids.ll_comment_container, "field 'llCommentContainer'");
    target.llActionContainer = Utils.findRequiredView(source, Ids.ll_action_container, "field 'llActionContainer'");
    target.llContentContainer = Utils.findRequiredViewAsType(source, Ids.ll_content_container, "field 'llContentContainer'", LinearLayout.class);
    target.ivOverFlow = Utils.findRequiredViewAsType(source, Ids.iv_overflow, "field 'ivOverFlow'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ReplyAdapter.PostCommentViewHolder target = this.target;
    // The first call already set target to null, so any later call fails here before touching the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInitial = null;
    target.ivProfilePic = null;
    target.tvFullName = null;
    target.groupAdmin = null;
    target.tvDateTime = null;
    target.tvComment = null;
    target.tvCommentRetry = null;
    target.tvNice = null;
    target.tvReply = null;
    target.llCommentContainer = null;
    target.llActionContainer = null;
    target.llContentContainer = null;
    target.ivOverFlow = null;
  }
}
