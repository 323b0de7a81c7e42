/*
 * Links each view of a comment row to a field of PostCommentViewHolder and later releases those
 * links. The constructor looks up fourteen views by id under the given source view and writes them
 * onto the target holder. unbind then forgets the holder and nulls every one of those fields. A
 * binding can be unbound only once, because the cleared target is what marks it as spent.
 */
package com.velvifen.bulletinboard.ui.viewpost.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.shared.bulletin.ViewIds;
import app.shared.common.CommonViewIds;

public class BulletinPostDetailAdapter$PostCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind sets it to null.
   */
  public BulletinPostDetailAdapter.PostCommentViewHolder target;

  public BulletinPostDetailAdapter$PostCommentViewHolder_ViewBinding(
      BulletinPostDetailAdapter.PostCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class; the quoted text names the field in that error message.
    target.tvInitial = Utils.findRequiredViewAsType(source, ViewIds.tv_initial, "field 'tvInitial'", AppCompatTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, ViewIds.tv_fullname, "field 'tvFullName'", AppCompatTextView.class);
    target.groupAdmin = Utils.findRequiredViewAsType(source, ViewIds.group_admin, "field 'groupAdmin'", Group.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, ViewIds.tv_date_time, "field 'tvDateTime'", AppCompatTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, ViewIds.tv_comment, "field 'tvComment'", AppCompatTextView.class);
    target.tvCommentRetry = Utils.findRequiredViewAsType(source, ViewIds.tv_comment_retry, "field 'tvCommentRetry'", AppCompatTextView.class);
    target.tvNice = Utils.findRequiredViewAsType(source, ViewIds.tv_nice, "field 'tvNice'", AppCompatTextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, ViewIds.tv_reply, "field 'tvReply'", AppCompatTextView.class);
    target.tvSeeMoreReplies = Utils.findRequiredViewAsType(source, ViewIds.tv_see_replies, "field 'tvSeeMoreReplies'", AppCompatTextView.class);
    // These two containers are fetched without a class check because the holder declares them as
    // plain View.
    target.llCommentContainer = Utils.findRequiredView(source, ViewIds.ll_comment_container, "field 'llCommentContainer'");
    target.llActionContainer = Utils.findRequiredView(source, ViewIds.ll_action_container, "field 'llActionContainer'");
    target.llPreviewRepliesContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_preview_replies_container, "field 'llPreviewRepliesContainer'", LinearLayout.class);
    target.ivOverFlow = Utils.findRequiredViewAsType(source, CommonViewIds.iv_overflow, "field 'ivOverFlow'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BulletinPostDetailAdapter.PostCommentViewHolder target = this.target;
    // A second unbind throws here instead of nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the holder in hand for the nulling below after this binding drops its
    // own reference.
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
    target.tvSeeMoreReplies = null;
    target.llCommentContainer = null;
    target.llActionContainer = null;
    target.llPreviewRepliesContainer = null;
    target.ivOverFlow = null;
  }
}
