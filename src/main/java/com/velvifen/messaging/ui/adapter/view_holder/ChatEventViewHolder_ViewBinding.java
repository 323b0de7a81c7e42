/*
 * Fills and clears the two text-view fields of a ChatEventViewHolder: the constructor looks them
 * up in the row view, and unbind nulls them exactly once.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import app.resource.ids.ViewIds;

import butterknife.internal.Utils;

public class ChatEventViewHolder_ViewBinding implements Unbinder {
    public ChatEventViewHolder target;

    public ChatEventViewHolder_ViewBinding(ChatEventViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // or not an AppCompatTextView, so a mismatched layout fails at bind time.
        target.tvChatDate = Utils.findRequiredViewAsType(source, ViewIds.tv_chat_date, "field 'tvChatDate'", AppCompatTextView.class);
        target.tvMessageEvent = Utils.findRequiredViewAsType(source, ViewIds.tv_message_event, "field 'tvMessageEvent'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ChatEventViewHolder target = this.target;
        // Because target is nulled just below, a second unbind lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvChatDate = null;
        target.tvMessageEvent = null;
    }
}
