/*
 * Connects a ParentCommentViewHolder to the views of its inflated layout and later releases them.
 * The constructor looks up each view by its id in source, checks its type and writes it into the
 * holder's matching public field. unbind clears those fields so the holder no longer keeps the
 * views. Each instance serves one holder and can be unbound only once.
 */
package com.velvifen.comment_ui.ui.fullcomments.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import app.core.resources.Ids;

public class ReplyAdapter$ParentCommentViewHolder_ViewBinding implements Unbinder {
  public ReplyAdapter.ParentCommentViewHolder target;

  public ReplyAdapter$ParentCommentViewHolder_ViewBinding(
      ReplyAdapter.ParentCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: Utils throws if the id is not found under source or the view has
    // another type, and the quoted field name goes into that error message.
    target.tvInitial = Utils.findRequiredViewAsType(source, Ids.tv_initial, "field 'tvInitial'", MaterialTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, Ids.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, Ids.tv_fullname, "field 'tvFullName'", MaterialTextView.class);
    target.groupAdmin = Utils.findRequiredViewAsType(source, Ids.group_admin, "field 'groupAdmin'", Group.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, Ids.tv_date_time, "field 'tvDateTime'", MaterialTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, Ids.tv_comment, "field 'tvComment'", MaterialTextView.class);
    target.ivPrevReplyLoader = Utils.findRequiredViewAsType(source, Ids.iv_load_prev_spinner, "field 'ivPrevReplyLoader'", AppCompatImageView.class);
    target.tvViewPrevReplies = Utils.findRequiredViewAsType(source, Ids.tv_view_prevreplies, "field 'tvViewPrevReplies'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    ReplyAdapter.ParentCommentViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInitial = null;
    target.ivProfilePic = null;
    target.tvFullName = null;
    target.groupAdmin = null;
    target.tvDateTime = null;
    target.tvComment = null;
    target.ivPrevReplyLoader = null;
    target.tvViewPrevReplies = null;
  }
}
