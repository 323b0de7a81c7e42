/*
 * Fills the six view fields of a TheirMessageViewHolder from a row view and clears them again on
 * unbind. The holder stays in target between the two calls. That reference is also the flag that
 * makes unbind one-shot, and the community binding subclass chains into both the constructor and
 * unbind.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import app.resource.ids.ViewIds;

import butterknife.internal.Utils;

public class TheirMessageViewHolder_ViewBinding implements Unbinder {
  public TheirMessageViewHolder target;

  public TheirMessageViewHolder_ViewBinding(TheirMessageViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view is not the
    // expected class.
    target.tvChatDate = Utils.findRequiredViewAsType(source, ViewIds.tv_chat_date, "field 'tvChatDate'", AppCompatTextView.class);
    target.tvMessageBody = Utils.findRequiredViewAsType(source, ViewIds.tv_message_body, "field 'tvMessageBody'", AppCompatTextView.class);
    target.tvMessageStatus = Utils.findRequiredViewAsType(source, ViewIds.tv_message_status, "field 'tvMessageStatus'", AppCompatTextView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, ViewIds.tv_avatar_initials, "field 'tvAvatar'", AppCompatTextView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, ViewIds.tv_sender_name, "field 'tvSenderName'", AppCompatTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TheirMessageViewHolder target = this.target;
    // target is read and nulled before the fields are cleared, so a second call throws instead of
    // quietly clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatDate = null;
    target.tvMessageBody = null;
    target.tvMessageStatus = null;
    target.tvAvatar = null;
    target.tvSenderName = null;
    target.ivProfilePic = null;
  }
}
