/*
 * Looks up the community-post and chat views in an incoming message row and stores them on a
 * TheirCommunityMessageViewHolder, on top of the six shared fields its parent binding fills. The
 * constructor runs the parent first, so those six are set before these seven. unbind clears these
 * seven and then hands over to the parent, which clears the rest.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ViewIds;

import butterknife.internal.Utils;

public class TheirCommunityMessageViewHolder_ViewBinding extends TheirMessageViewHolder_ViewBinding {
  public TheirCommunityMessageViewHolder target;

  public TheirCommunityMessageViewHolder_ViewBinding(TheirCommunityMessageViewHolder target, View source) {
    // The parent fills the six shared fields and its own target; a missing view there throws
    // before any lookup below runs.
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // class, so a layout lacking any of these ids cannot be bound.
    target.llPostMessageContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_post_message_container, "field 'llPostMessageContainer'", LinearLayout.class);
    target.tvPublisherInitials = Utils.findRequiredViewAsType(source, ViewIds.tv_post_publisher_initials, "field 'tvPublisherInitials'", AppCompatTextView.class);
    target.tvPublisherName = Utils.findRequiredViewAsType(source, ViewIds.tv_post_publisher_name, "field 'tvPublisherName'", AppCompatTextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, ViewIds.tv_post_time, "field 'tvPostTime'", AppCompatTextView.class);
    target.tvPostContent = Utils.findRequiredViewAsType(source, ViewIds.tv_content, "field 'tvPostContent'", AppCompatTextView.class);
    target.llChatContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_chat_container, "field 'llChatContainer'", LinearLayout.class);
    target.ivCommProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_comm_profile_pic, "field 'ivCommProfilePic'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TheirCommunityMessageViewHolder target = this.target;
    // target was nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPostMessageContainer = null;
    target.tvPublisherInitials = null;
    target.tvPublisherName = null;
    target.tvPostTime = null;
    target.tvPostContent = null;
    target.llChatContainer = null;
    target.ivCommProfilePic = null;

    // Called last, after this class's own check, so the parent runs its own one-shot check on its
    // separate target.
    super.unbind();
  }
}
