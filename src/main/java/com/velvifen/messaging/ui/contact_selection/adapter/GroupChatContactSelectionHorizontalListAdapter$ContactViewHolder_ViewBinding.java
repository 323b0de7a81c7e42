/*
 * Finds and assigns the thumbnail holder's name, initials and picture views in the given item
 * view, and sets them to null on unbind. Each lookup is required, so an item layout missing one of
 * these ids fails at binding.
 */
package com.velvifen.messaging.ui.contact_selection.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import app.lib.messaging.R;

@SuppressWarnings("JavaDoc")
public class GroupChatContactSelectionHorizontalListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  public GroupChatContactSelectionHorizontalListAdapter.ContactViewHolder target;

  public GroupChatContactSelectionHorizontalListAdapter$ContactViewHolder_ViewBinding(
          GroupChatContactSelectionHorizontalListAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.tvFname = Utils.findRequiredViewAsType(source, R.id.tv_fname, "field 'tvFname'", MaterialTextView.class);
    // Both adapters' holders use the same tv_contact_initial id for the initials text.
    target.tvInitials = Utils.findRequiredViewAsType(source, R.id.tv_contact_initial, "field 'tvInitials'", MaterialTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GroupChatContactSelectionHorizontalListAdapter.ContactViewHolder target = this.target;
    // Stops a repeated unbind from clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFname = null;
    target.tvInitials = null;
    target.ivProfilePic = null;
  }
}
