/*
 * Finds and assigns each view of a contact row holder in the given item view: the row container,
 * name, initials, checkbox, letter header and picture. unbind sets them all back to null. Each
 * lookup is required, so an item layout missing one of these ids fails at binding.
 */
package com.velvifen.messaging.ui.contact_selection.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import app.lib.messaging.R;

@SuppressWarnings("JavaDoc")
public class GroupChatContactSelectionListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  public GroupChatContactSelectionListAdapter.ContactViewHolder target;

  public GroupChatContactSelectionListAdapter$ContactViewHolder_ViewBinding(GroupChatContactSelectionListAdapter.ContactViewHolder target,
          View source) {
    this.target = target;

    // The row container, whose click toggles the checkbox.
    target.rlItemView = Utils.findRequiredViewAsType(source, R.id.rl_item_view, "field 'rlItemView'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvName'", MaterialTextView.class);
    target.tvInitials = Utils.findRequiredViewAsType(source, R.id.tv_contact_initial, "field 'tvInitials'", MaterialTextView.class);
    // The checkbox that drives selection.
    target.cbSelectContact = Utils.findRequiredViewAsType(source, R.id.cb_select_contact, "field 'cbSelectContact'", CheckBox.class);
    // The header container and its letter text are bound separately, so the adapter can hide the
    // container while setting the letter.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_contact_header, "field 'llHeader'", LinearLayout.class);
    target.tvHeaderLetter = Utils.findRequiredViewAsType(source, R.id.tv_contact_letter, "field 'tvHeaderLetter'", MaterialTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GroupChatContactSelectionListAdapter.ContactViewHolder target = this.target;
    // Guards against clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemView = null;
    target.tvName = null;
    target.tvInitials = null;
    target.cbSelectContact = null;
    target.llHeader = null;
    target.tvHeaderLetter = null;
    target.ivProfilePic = null;
  }
}
