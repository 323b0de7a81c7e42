package com.velvifen.messaging.ui.adapter.view_holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TheirMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView
    public AppCompatTextView tvChatDate;
    @BindView
    public AppCompatTextView tvMessageBody;
    @BindView
    public AppCompatTextView tvMessageStatus;
    @BindView
    public AppCompatTextView tvAvatar;
    @BindView
    public AppCompatTextView tvSenderName;
    @BindView
    public AppCompatImageView ivProfilePic;

    public TheirMessageViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
