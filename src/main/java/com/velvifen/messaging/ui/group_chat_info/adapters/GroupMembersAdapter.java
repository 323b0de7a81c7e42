package com.velvifen.messaging.ui.group_chat_info.adapters;

import com.velvifen.kapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Contact;
import com.google.android.material.textview.MaterialTextView;

import app.ui.util.VerifiedBadgeText;
import app.contacts.listener.ContactCheckListener;
import app.modules.messaging.LayoutIds;
import app.resource.ids.ViewIds;
import app.util.AppUtils;

import core.preferences.AuthPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists group members. Every row gets remove and tap callbacks except the row whose user id equals
 * AuthPreferences.getUserId(), which shows no remove icon.
 */
public class GroupMembersAdapter extends RecyclerView.Adapter {
    public List<Contact> contacts;
    public ContactCheckListener listener;

    /**
     * contacts starts empty and is public. Whoever fills or replaces it must notify the adapter,
     * or getItemCount and the rows fall out of step.
     */
    public GroupMembersAdapter(ContactCheckListener listener){
        this.contacts = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount(){
        return contacts.size();
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position.
     */
    @Override
    public int getItemViewType(int position){
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_group_chat_member, parent, false);
        return new GroupMembersAdapter.ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        Contact c = contacts.get(position);

        VerifiedBadgeText.VerifiedBadge
                .setTextWithBadgeDrawable(viewHolder.tvName, c.getFullName(), c.getVerifiedBadge());
        viewHolder.tvInitials.setText(c.getInitials());
        AppUtils.loadImage(c.getProfilePic(), viewHolder.ivProfilePic, viewHolder.tvInitials);

        // getUserId() must not be null here, or equals throws. On the matching row the remove icon
        // is gone and the row is not clickable, so that member cannot be removed from this list.
        if(!c.getUserId().equals(AuthPreferences.getUserId())){
            viewHolder.ivRemoveMember.setVisibility(View.VISIBLE);
            // Each callback reads contacts again at click time, so it acts on whatever sits at
            // that index when tapped.
            viewHolder.ivRemoveMember.setOnClickListener(view -> listener.onContactUnchecked(contacts.get(position)));
            viewHolder.tvInitials.setOnClickListener(view -> listener.onContactChecked(contacts.get(position)));
            viewHolder.tvName.setOnClickListener(view -> listener.onContactChecked(contacts.get(position)));
        } else {
            viewHolder.ivRemoveMember.setVisibility(View.GONE);
            viewHolder.rlHolder.setClickable(false);
        }
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_contact_name)
        public MaterialTextView tvName;
        @BindView(R.id.tv_contact_initial)
        public MaterialTextView tvInitials;
        @BindView(R.id.ll_contact_header)
        public LinearLayout llHeader;
        @BindView(R.id.tv_contact_letter)
        public MaterialTextView tvHeaderLetter;
        @BindView(R.id.rl_item_view)
        public RelativeLayout rlHolder;
        @BindView(R.id.iv_remove_member)
        public AppCompatImageView ivRemoveMember;
        @BindView(R.id.iv_profile_pic)
        public AppCompatImageView ivProfilePic;

        public ContactViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The letter header is hidden once at creation, and nothing in this adapter shows it
            // again.
            llHeader.setVisibility(View.GONE);
        }
    }
}
