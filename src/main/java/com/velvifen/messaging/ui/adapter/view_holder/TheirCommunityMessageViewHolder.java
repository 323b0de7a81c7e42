/*
 * Extends TheirMessageViewHolder with the same seven community-post views that
 * MyCommunityMessageViewHolder has. These are a post container, a chat container, publisher
 * initials and name, post time and content texts, and a profile image.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import com.velvifen.kapp.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ViewIds;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TheirCommunityMessageViewHolder extends TheirMessageViewHolder {

    @BindView(R.id.ll_post_message_container)
    public LinearLayout llPostMessageContainer;
    @BindView(R.id.ll_chat_container)
    public LinearLayout llChatContainer;
    @BindView(R.id.tv_post_publisher_initials)
    public AppCompatTextView tvPublisherInitials;
    @BindView(R.id.tv_post_publisher_name)
    public AppCompatTextView tvPublisherName;
    @BindView(R.id.tv_post_time)
    public AppCompatTextView tvPostTime;
    @BindView(R.id.tv_content)
    public AppCompatTextView tvPostContent;
    /**
     * An AppCompatImageView, matching the My community holder rather than the ImageView the
     * bulletin holders use.
     */
    @BindView(R.id.iv_comm_profile_pic)
    public AppCompatImageView ivCommProfilePic;

    public TheirCommunityMessageViewHolder(View itemView) {

        super(itemView);
        // The row layout must hold every id above as well as those required by
        // TheirMessageViewHolder; a missing one makes binding throw IllegalStateException.
        ButterKnife.bind(this, itemView);
    }
}
