package com.velvifen.messaging.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ViewIds;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Bulletin post row on the other-party side. It has the same post views as
 * MyBulletinMessageViewHolder but extends TheirMessageViewHolder.
 */
public class TheirBulletinMessageViewHolder extends TheirMessageViewHolder {

    @BindView(ViewIds.ll_post_message_container)
    public LinearLayout llPostMessageContainer;
    @BindView(ViewIds.iv_category)
    public ImageView ivCategory;
    @BindView(ViewIds.tv_time)
    public AppCompatTextView tvPostTime;
    @BindView(ViewIds.tv_category)
    public AppCompatTextView tvPostCategory;
    @BindView(ViewIds.tv_content)
    public AppCompatTextView tvPostContent;
    @BindView(ViewIds.tv_source)
    public AppCompatTextView tvPostSource;
    @BindView(ViewIds.ll_chat_container)
    public LinearLayout llChatContainer;

    public TheirBulletinMessageViewHolder(View itemView) {

        super(itemView);
        // The parent constructor already called bind on this same instance, so binding repeats
        // here with the subclass fields.
        ButterKnife.bind(this, itemView);
    }
}
