/*
 * Root of the binding chain for the My holders: the constructor fills the three shared text views,
 * and unbind clears them. The bulletin and community bindings reach both through super calls.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import app.resource.ids.ViewIds;

import butterknife.internal.Utils;

public class MyMessageViewHolder_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind, which is how a repeated unbind is
     * detected.
     */
    public MyMessageViewHolder target;

    public MyMessageViewHolder_ViewBinding(MyMessageViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if its id is missing or the
        // view is not an AppCompatTextView.
        target.tvChatDate = Utils.findRequiredViewAsType(source, ViewIds.tv_chat_date, "field 'tvChatDate'", AppCompatTextView.class);
        target.tvMessageBody = Utils.findRequiredViewAsType(source, ViewIds.tv_message_body, "field 'tvMessageBody'", AppCompatTextView.class);
        target.tvMessageStatus = Utils.findRequiredViewAsType(source, ViewIds.tv_message_status, "field 'tvMessageStatus'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MyMessageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields so the check above catches any second call, including one
        // arriving through a subclass's super.unbind().
        this.target = null;

        target.tvChatDate = null;
        target.tvMessageBody = null;
        target.tvMessageStatus = null;
    }
}
