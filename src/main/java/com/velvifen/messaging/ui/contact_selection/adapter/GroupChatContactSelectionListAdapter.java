/*
 * Lists every contact with a checkbox and keeps selectedStates parallel to contacts by index.
 * Checking a row, or tapping it, calls the listener (the picked-contacts strip) and records the
 * state. The strip calls back through onContactAdded and onContactRemoved when a thumbnail is
 * removed. The current user's row shows no checkbox, and existing group members appear checked and
 * locked. Letter headers mark where the first letter of the first name changes.
 */
package com.velvifen.messaging.ui.contact_selection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Contact;
import com.google.android.material.textview.MaterialTextView;

import app.util.AppUtils;
import app.util.TextFormatter;
import app.lib.messaging.R;
import app.lib.messaging.R2;
import app.contacts.listener.ContactActionListener;
import app.ui.util.VerifiedBadgeText;

import java.util.List;

import core.preferences.AuthPreferences;

public class GroupChatContactSelectionListAdapter extends
        RecyclerView.Adapter<GroupChatContactSelectionListAdapter.ContactViewHolder> implements ContactActionListener
{

	// -------------------------------------------------------------------------
	// Class Members
	// -------------------------------------------------------------------------

	public List<Contact> contacts;

	/**
	 * One flag per contact, at the same index. Its length is fixed at construction, so the
	 * contacts list should not change size afterwards.
	 */
	public boolean[] selectedStates;

	/**
	 * Called on every checkbox change without a null check, so it must be set before rows can be
	 * checked.
	 */
	public ContactActionListener listener;

	public GroupChatContactSelectionListAdapter(List<Contact> contacts)
	{
		this.contacts = contacts;
		// Every flag starts false, so nothing is picked at first.
		this.selectedStates = new boolean[contacts.size()];
	}

	// -------------------------------------------------------------------------
	// Implement Inherited Methods
	// -------------------------------------------------------------------------

	@Override
	public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View contactView = inflater.inflate(R.layout.item_create_group_chat_contact, parent, false);

		return new ContactViewHolder(contactView);
	}

	@Override
	public void onBindViewHolder(ContactViewHolder viewHolder, int position)
	{
		Contact contact = contacts.get(position);
		VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(viewHolder.tvName, contact.getFullName(), contact.getVerifiedBadge());
		viewHolder.tvInitials.setText(contact.getInitials());
		AppUtils.loadImageWithPlaceholder(contact.getProfilePic(), viewHolder.ivProfilePic, viewHolder.tvInitials);

		// Compares the signed-in user's id with this contact's id, so the user cannot pick
		// themselves.
		boolean isCurrentUser = AuthPreferences.getCurrentUserId().equals(contact.getUserId());
		if (isCurrentUser)
		{
			// Removes both ways of toggling and hides the checkbox for the user's own row.
			viewHolder.cbSelectContact.setOnCheckedChangeListener(null);
			viewHolder.rlItemView.setOnClickListener(null);
			viewHolder.cbSelectContact.setVisibility(View.GONE);
		}
		else
		{
			viewHolder.cbSelectContact.setOnCheckedChangeListener(viewHolder);
			viewHolder.cbSelectContact.setVisibility(View.VISIBLE);
		}

		/*
		Set group chat member checkbox state to checked regardless
		of what was selected										*/
		if (contact.isMember())
		{
			// The listener is detached before the forced check, so existing members never reach
			// onContactAdded or the strip.
			viewHolder.cbSelectContact.setOnCheckedChangeListener(null);
			viewHolder.cbSelectContact.setChecked(true);
			viewHolder.cbSelectContact.setEnabled(false);
			// Row taps are disabled for members too, so their state cannot change.
			viewHolder.rlItemView.setOnClickListener(null);
		}
		else
		{
			// Non-members show the state recorded in selectedStates, which holds the selection
			// when rows are rebound.
			viewHolder.cbSelectContact.setChecked(selectedStates[position]);
			viewHolder.cbSelectContact.setOnCheckedChangeListener(viewHolder);
		}

		// A letter header shows only when the first letter differs from the previous row's. For
		// example, "Ana", "Ben", "Bea" give headers A, B and none. An empty first name has no
		// letter.
		String current_letter = TextFormatter.firstLetter(contacts.get(position).getFirstName());
		String prev_letter = "";

		// Sets the header letter and shows the header only when it differs from the row above; row
		// 0 compares against an empty string.
		if (position < contacts.size())
		{
			if (position != 0)
			{
				prev_letter = TextFormatter.firstLetter(contacts.get(position - 1).getFirstName());
			}
			viewHolder.tvHeaderLetter.setText(current_letter);
			viewHolder.llHeader.setVisibility(current_letter.equals(prev_letter) ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * The position doubles as the item id.
	 */
	@Override public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Each position is its own view type, so RecyclerView reuses a holder only for the row it was
	 * made for.
	 */
	@Override public int getItemViewType(int position)
	{
		return position;
	}

	@Override
	public int getItemCount()
	{
		return contacts.size();
	}

	// -------------------------------------------------------------------------
	// Implement ContactActionListener Interface
	// -------------------------------------------------------------------------

	@Override
	public void onContactAdded(Contact contact)
	{
		// The contact must be in contacts; indexOf finds it by equals.
		selectedStates[contacts.indexOf(contact)] = true;
		notifyDataSetChanged();
	}

	@Override
	public void onContactRemoved(Contact contact)
	{
		// Called by the strip after a thumbnail tap; the redraw clears that row's checkbox.
		selectedStates[contacts.indexOf(contact)] = false;
		notifyDataSetChanged();
	}

	// -------------------------------------------------------------------------
	// Inner Class
	// -------------------------------------------------------------------------

	public class ContactViewHolder
		extends RecyclerView.ViewHolder
		implements CompoundButton.OnCheckedChangeListener
	{

		@BindView(R2.id.tv_contact_name)
		public MaterialTextView tvName;

		@BindView(R2.id.tv_contact_initial)
		public MaterialTextView tvInitials;

		@BindView(R2.id.tv_contact_letter)
		public MaterialTextView tvHeaderLetter;

		@BindView(R2.id.iv_profile_pic)
		public AppCompatImageView ivProfilePic;

		@BindView(R2.id.ll_contact_header)
		public LinearLayout llHeader;

		@BindView(R2.id.cb_select_contact)
		public CheckBox cbSelectContact;

		@BindView(R2.id.rl_item_view)
		public RelativeLayout rlItemView;

		public ContactViewHolder(View itemView)
		{
			super(itemView);

			ButterKnife.bind(this, itemView);

			// Kept hidden until onBindViewHolder decides whether this row starts a new letter.
			llHeader.setVisibility(View.GONE);
			cbSelectContact.setOnCheckedChangeListener(this);

			// A row tap flips the checkbox, which goes through onCheckedChanged the same way as a
			// direct check.
			rlItemView.setOnClickListener((v) -> {
				cbSelectContact.setChecked(!cbSelectContact.isChecked());
			});
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean checked)
		{
			// Changes on a holder that is no longer tied to a row are ignored.
			if (getAdapterPosition() == RecyclerView.NO_POSITION)
			{
				return;
			}

			if (!checked)
			{
				// The listener is notified before the flag changes; the strip then removes the
				// thumbnail and reports the new count.
				Contact e = contacts.get(getAdapterPosition());
				listener.onContactRemoved(e);
				selectedStates[getAdapterPosition()] = false;
			}
			else
			{
				// When checked, the contact is added to the strip and recorded as picked.
				Contact e = contacts.get(getAdapterPosition());
				listener.onContactAdded(e);
				selectedStates[getAdapterPosition()] = true;
			}
		}
	}
}
