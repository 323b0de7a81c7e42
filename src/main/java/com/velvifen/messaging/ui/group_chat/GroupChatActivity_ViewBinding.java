/*
 * Binds the group chat's name label and loader image into GroupChatActivity, and makes both the
 * avatar and the title open the group info screen through debounced clicks. unbind clears the
 * fields, detaches both listeners and then calls the base unbind; a second call throws.
 */
package com.velvifen.messaging.ui.group_chat;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.messaging.ui.base.BaseChatActivity_ViewBinding;

import app.resource.ids.ViewIds;

public class GroupChatActivity_ViewBinding extends BaseChatActivity_ViewBinding {
  public GroupChatActivity target;

  /**
   * Each clickable view is kept separately so unbind can detach its listener.
   */
  public View openInfoAvatarView;
  public View openInfoTitleView;

  public GroupChatActivity_ViewBinding(GroupChatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvGroupChatName = Utils.findRequiredViewAsType(source, ViewIds.tv_group_chat_name, "field 'tvGroupChatName'", AppCompatTextView.class);
    target.ivLoader = Utils.findRequiredViewAsType(source, ViewIds.iv_loader, "field 'ivLoader'", ImageView.class);
    // The local view variable is reused for the title lookup below; each result is saved to its
    // own field first.
    View view 
        = Utils.findRequiredView(source, ViewIds.tv_chat_screen_avatar, "method 'openGcInfoScreen'");
    openInfoAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openGcInfoScreen();
      }
    });
    view 
        = Utils.findRequiredView(source, ViewIds.tv_chat_screen_title, "method 'openGcInfoScreen'");
    openInfoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openGcInfoScreen();
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    // Throws if unbind already ran, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupChatName = null;
    target.ivLoader = null;

    openInfoAvatarView.setOnClickListener(null);
    openInfoAvatarView = null;
    openInfoTitleView.setOnClickListener(null);
    openInfoTitleView = null;

    // The base binding's fields are cleared last.
    super.unbind();
  }
}
