/*
 * Base row holder shared by MyBulletinMessageViewHolder and MyCommunityMessageViewHolder, binding
 * the date, message body and status text views.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import com.velvifen.kapp.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.ViewIds;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MyMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_chat_date)
    public AppCompatTextView tvChatDate;
    @BindView(R.id.tv_message_body)
    public AppCompatTextView tvMessageBody;
    @BindView(R.id.tv_message_status)
    public AppCompatTextView tvMessageStatus;

    public MyMessageViewHolder(View itemView) {

        super(itemView);
        // ButterKnife.bind picks the binding from this.getClass(), so while a subclass is being
        // constructed this call uses that subclass's binding.
        ButterKnife.bind(this, itemView);
    }
}
