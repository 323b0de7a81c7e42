/*
 * Shows the picked contacts as thumbnails in the order they were picked. The list adapter pushes
 * adds and removes here through ContactActionListener, and each one reports the new count to the
 * activity. Tapping a thumbnail removes it and tells the callback, which is the list adapter, so
 * that the row's checkbox is cleared. getSelectedUserIds turns the picks into the ids sent with
 * create and add requests.
 */
package com.velvifen.messaging.ui.contact_selection.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Contact;
import com.google.android.material.textview.MaterialTextView;

import app.util.AppUtils;
import app.lib.messaging.R;
import app.lib.messaging.R2;
import app.contacts.listener.ContactActionListener;
import app.contacts.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GroupChatContactSelectionHorizontalListAdapter extends
        RecyclerView.Adapter<GroupChatContactSelectionHorizontalListAdapter.ContactViewHolder> implements ContactActionListener {

  // -------------------------------------------------------------------------
  // Class Members
  // -------------------------------------------------------------------------

  public List<Contact> selectedContacts;

  /**
   * Told when a thumbnail is tapped away.
   */
  public ContactActionListener callback;

  /**
   * Receives the picked count after each add or remove made through the listener methods.
   */
  public ItemClickListener listener;

  public GroupChatContactSelectionHorizontalListAdapter(ContactActionListener callback) {
    this.selectedContacts = new ArrayList<>();
    this.callback = callback;
  }

  // -------------------------------------------------------------------------
  // Implement Inherited Methods
  // -------------------------------------------------------------------------

  @Override
  public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View contactView = inflater.inflate(R.layout.item_create_group_chat_added_contact_thumbnail, parent, false);

    return new ContactViewHolder(contactView);
  }

  @Override
  public void onBindViewHolder(ContactViewHolder viewHolder, int position) {
    Contact contact = selectedContacts.get(position);
    String fname = contact.getFirstName();
    // Names longer than 5 characters are cut. For example, "Alexander" becomes "Alexa...", while
    // "Ben" stays the same.
    viewHolder.tvFname.setText(fname.length() > 5 ? fname.substring(0, 5) + "..." : fname);
    viewHolder.tvInitials.setText(contact.getInitials());
    // The initials view is passed in as the placeholder for the profile picture.
    AppUtils.loadImageWithPlaceholder(contact.getProfilePic(), viewHolder.ivProfilePic, viewHolder.tvInitials);
  }

  @Override
  public int getItemCount() {
    return selectedContacts.size();
  }

  // -------------------------------------------------------------------------
  // Implement ContactActionListener Interface
  // -------------------------------------------------------------------------

  @Override
  public void onContactAdded(Contact contact) {
    Log.d(GroupChatContactSelectionHorizontalListAdapter.class.getSimpleName(), "added thumbnail: " + contact.getFullName());
    selectedContacts.add(contact);
    // The whole strip is redrawn instead of inserting a single item.
    notifyDataSetChanged();
    if (listener != null) {
      // Sends the new count, not an index, which is what onItemClicked expects.
      listener.onItemClicked(selectedContacts.size());
    }
  }

  @Override
  public void onContactRemoved(Contact contact) {
    Log.d(GroupChatContactSelectionHorizontalListAdapter.class.getSimpleName(), "removed from thumbnail: " + contact.getFullName());
    // Removes by equals. A contact that is not present leaves the list unchanged, but the count is
    // still reported.
    selectedContacts.remove(contact);
    notifyDataSetChanged();
    if (listener != null) {
      listener.onItemClicked(selectedContacts.size());
    }
  }

  // -------------------------------------------------------------------------
  // Helpers
  // -------------------------------------------------------------------------

  public List<String> getSelectedUserIds() {
    // Returns a new list of user ids in pick order, so callers cannot change the selection through
    // it.
    List<String> l = new ArrayList<>();
    for (Contact contact : selectedContacts) {
      l.add(contact.getUserId());
    }
    return l;
  }

  // -------------------------------------------------------------------------
  // Inner Class
  // -------------------------------------------------------------------------

  public class ContactViewHolder extends RecyclerView.ViewHolder {

    @BindView(R2.id.tv_fname)
    public MaterialTextView tvFname;

    @BindView(R2.id.tv_contact_initial)
    public MaterialTextView tvInitials;

    @BindView(R2.id.iv_profile_pic)
    public AppCompatImageView ivProfilePic;

    public ContactViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener((v) -> {
        // NO_POSITION means the holder is no longer tied to a row, so the tap is ignored.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        // Removes the contact here first, then tells the list adapter so that its checkbox state
        // matches.
        Contact contact = selectedContacts.get(position);
        selectedContacts.remove(contact);
        notifyDataSetChanged();
        callback.onContactRemoved(contact);
      });
    }
  }
}
