/*
 * RecyclerView holder for a chat event row, with a date text view and an event text view that
 * ButterKnife fills from the row layout.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import com.velvifen.kapp.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.ViewIds;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ChatEventViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_chat_date)
    public AppCompatTextView tvChatDate;

    @BindView(R.id.tv_message_event)
    public AppCompatTextView tvMessageEvent;

    public ChatEventViewHolder(View itemView) {

        super(itemView);
        // ButterKnife.bind finds ChatEventViewHolder_ViewBinding by class name and fills both
        // fields. A missing id in itemView throws IllegalStateException here.
        ButterKnife.bind(this, itemView);
    }
}
