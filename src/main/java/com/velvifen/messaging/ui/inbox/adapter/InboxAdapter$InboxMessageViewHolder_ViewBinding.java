/*
 * Connects the inbox row holder's view fields to the views of an inflated row, and later releases
 * them. The constructor finds each child of source by id and stores it in the matching field of
 * the holder. unbind detaches the holder, sets each of those fields back to null, and throws if it
 * is called a second time.
 */
package com.velvifen.messaging.ui.inbox.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.core_lib.util.SwipeRevealLayout;

import app.resource.ids.ViewIds;

public class InboxAdapter$InboxMessageViewHolder_ViewBinding implements Unbinder {
  public InboxAdapter.InboxMessageViewHolder target;

  /**
   * Each findRequiredViewAsType call throws if its id is absent from source or the view is of
   * another class, and the quoted field name appears in the message. Binding therefore stops at
   * the first absent or mistyped view.
   */
  public InboxAdapter$InboxMessageViewHolder_ViewBinding(InboxAdapter.InboxMessageViewHolder target,
      View source) {
    this.target = target;

    target.ivReadIndicator = Utils.findRequiredViewAsType(source, ViewIds.iv_read_indicator, "field 'ivReadIndicator'", ImageView.class);
    // messageContainer is declared as a plain View, so it needs no class check and uses
    // findRequiredView.
    target.messageContainer = Utils.findRequiredView(source, ViewIds.message_container, "field 'messageContainer'");
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvMsgSummary = Utils.findRequiredViewAsType(source, ViewIds.tv_msg_summary, "field 'tvMsgSummary'", AppCompatTextView.class);
    target.tvMsgDate = Utils.findRequiredViewAsType(source, ViewIds.tv_msg_date, "field 'tvMsgDate'", AppCompatTextView.class);
    target.tvInitial = Utils.findRequiredViewAsType(source, ViewIds.tv_initial, "field 'tvInitial'", AppCompatTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
    target.revealLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_reveal_layout, "field 'revealLayout'", SwipeRevealLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, ViewIds.btn_delete, "field 'btnDelete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    InboxAdapter.InboxMessageViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReadIndicator = null;
    target.messageContainer = null;
    target.tvName = null;
    target.tvMsgSummary = null;
    target.tvMsgDate = null;
    target.tvInitial = null;
    target.ivProfilePic = null;
    target.revealLayout = null;
    target.btnDelete = null;
  }
}
