/*
 * Holds the views of one incoming chat message row in a RecyclerView: date, body, status, avatar
 * initials, sender name and profile picture. The constructor binds every annotated field from the
 * row view straight away, so the fields are filled as soon as the holder exists.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import com.velvifen.kapp.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TheirMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_chat_date)
    public AppCompatTextView tvChatDate;
    @BindView(R.id.tv_message_body)
    public AppCompatTextView tvMessageBody;
    @BindView(R.id.tv_message_status)
    public AppCompatTextView tvMessageStatus;
    @BindView(R.id.tv_avatar_initials)
    public AppCompatTextView tvAvatar;
    @BindView(R.id.tv_sender_name)
    public AppCompatTextView tvSenderName;
    @BindView(R.id.iv_profile_pic)
    public AppCompatImageView ivProfilePic;

    public TheirMessageViewHolder(View view) {
        super(view);
        // Binding here, and not in the adapter, means each inflated row is bound exactly once,
        // when its holder is created.
        ButterKnife.bind(this, view);
    }
}
