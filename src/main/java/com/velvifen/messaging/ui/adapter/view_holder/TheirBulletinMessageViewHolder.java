/*
 * Extends TheirMessageViewHolder with the same seven bulletin views that
 * MyBulletinMessageViewHolder has: a post container, a category image, post time, category,
 * content and source texts, and a chat container.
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

public class TheirBulletinMessageViewHolder extends TheirMessageViewHolder {

    @BindView(R.id.ll_post_message_container)
    public LinearLayout llPostMessageContainer;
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
    @BindView(R.id.ll_chat_container)
    public LinearLayout llChatContainer;

    public TheirBulletinMessageViewHolder(View itemView) {

        super(itemView);
        // The layout must carry all seven ids above as well as any required by
        // TheirMessageViewHolder, or binding throws IllegalStateException.
        ButterKnife.bind(this, itemView);
    }
}
