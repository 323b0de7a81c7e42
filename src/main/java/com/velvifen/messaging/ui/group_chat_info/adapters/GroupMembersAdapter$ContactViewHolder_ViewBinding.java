/*
 * Connects a group member row's fields to the views in its inflated layout and later releases
 * them. The constructor looks each field up by id in the source view, and unbind clears the
 * references; a holder is bound once, then unbound at most once.
 */
package com.velvifen.messaging.ui.group_chat_info.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import app.resource.ids.ViewIds;

public class GroupMembersAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  public GroupMembersAdapter.ContactViewHolder target;

  public GroupMembersAdapter$ContactViewHolder_ViewBinding(
      GroupMembersAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // so the row layout must keep all seven ids.
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tv_contact_name, "field 'tvName'", MaterialTextView.class);
    target.tvInitials = Utils.findRequiredViewAsType(source, ViewIds.tv_contact_initial, "field 'tvInitials'", MaterialTextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, ViewIds.ll_contact_header, "field 'llHeader'", LinearLayout.class);
    target.tvHeaderLetter = Utils.findRequiredViewAsType(source, ViewIds.tv_contact_letter, "field 'tvHeaderLetter'", MaterialTextView.class);
    target.rlHolder = Utils.findRequiredViewAsType(source, ViewIds.rl_item_view, "field 'rlHolder'", RelativeLayout.class);
    target.ivRemoveMember = Utils.findRequiredViewAsType(source, ViewIds.iv_remove_member, "field 'ivRemoveMember'", AppCompatImageView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GroupMembersAdapter.ContactViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvInitials = null;
    target.llHeader = null;
    target.rlHolder = null;
    target.ivRemoveMember = null;
    target.ivProfilePic = null;
  }
}
