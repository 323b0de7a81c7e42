/*
 * Extends MyMessageViewHolder's date, body and status views with bulletin-post views. It adds a
 * post container, a chat container, a category image, and post time, category, content and source
 * texts.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import com.velvifen.kapp.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ViewIds;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MyBulletinMessageViewHolder extends MyMessageViewHolder {

    @BindView(R.id.ll_post_message_container)
    public LinearLayout llPostMessageContainer;
    @BindView(R.id.ll_chat_container)
    public LinearLayout llChatContainer;
    @BindView(R.id.iv_category)
    public ImageView ivCategory;
    @BindView(R.id.tv_time)
    public AppCompatTextView tvPostTime;
    @BindView(R.id.tv_category)
    public AppCompatTextView tvPostCategory;
    @BindView(R.id.tv_content)
    public AppCompatTextView tvPostContent;
    @BindView(R.id.tv_source)
    public AppCompatTextView tvPostSource;

    public MyBulletinMessageViewHolder(View itemView) {

        // The layout passed in must hold every id bound here and in MyMessageViewHolder; binding
        // looks each one up and throws IllegalStateException on the first one missing.
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
