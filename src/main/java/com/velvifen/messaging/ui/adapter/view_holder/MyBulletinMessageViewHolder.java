package com.velvifen.messaging.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ViewIds;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Bulletin post row on the own-message side. It adds post views on top of the date, body and
 * status views from MyMessageViewHolder.
 */
public class MyBulletinMessageViewHolder extends MyMessageViewHolder {

    @BindView(ViewIds.ll_post_message_container)
    public LinearLayout llPostMessageContainer;
    @BindView(ViewIds.ll_chat_container)
    public LinearLayout llChatContainer;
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

    public MyBulletinMessageViewHolder(View itemView) {

        super(itemView);
        // The parent constructor has already called bind on this same instance. This call binds
        // again, with the subclass fields included.
        ButterKnife.bind(this, itemView);
    }
}
