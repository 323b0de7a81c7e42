/*
 * Binds the seven post views of a MyBulletinMessageViewHolder on top of the three that
 * MyMessageViewHolder_ViewBinding binds. Teardown runs in layers: unbind first nulls this level's
 * fields, then super.unbind() nulls the base ones. Each level keeps its own target field, and both
 * are set during construction.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ViewIds;

import butterknife.internal.Utils;

public class MyBulletinMessageViewHolder_ViewBinding extends MyMessageViewHolder_ViewBinding {
    public MyBulletinMessageViewHolder target;

    public MyBulletinMessageViewHolder_ViewBinding(MyBulletinMessageViewHolder target, View source) {
        // The base binding runs first, filling tvChatDate, tvMessageBody and tvMessageStatus and
        // setting the base class's own target.
        super(target, source);
        // This field hides the base class's target of the same name; unbind below checks this one,
        // and the base unbind checks its own.
        this.target = target;

        target.llPostMessageContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_post_message_container, "field 'llPostMessageContainer'", LinearLayout.class);
        target.llChatContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_chat_container, "field 'llChatContainer'", LinearLayout.class);
        target.ivCategory = Utils.findRequiredViewAsType(source, ViewIds.iv_category, "field 'ivCategory'", ImageView.class);
        // tvPostTime comes from the tv_time id, while the community holders read tv_post_time for
        // their field of the same name.
        target.tvPostTime = Utils.findRequiredViewAsType(source, ViewIds.tv_time, "field 'tvPostTime'", AppCompatTextView.class);
        target.tvPostCategory = Utils.findRequiredViewAsType(source, ViewIds.tv_category, "field 'tvPostCategory'", AppCompatTextView.class);
        target.tvPostContent = Utils.findRequiredViewAsType(source, ViewIds.tv_content, "field 'tvPostContent'", AppCompatTextView.class);
        target.tvPostSource = Utils.findRequiredViewAsType(source, ViewIds.tv_source, "field 'tvPostSource'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MyBulletinMessageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so a repeated unbind fails the check above instead of clearing
        // twice.
        this.target = null;

        target.llPostMessageContainer = null;
        target.llChatContainer = null;
        target.ivCategory = null;
        target.tvPostTime = null;
        target.tvPostCategory = null;
        target.tvPostContent = null;
        target.tvPostSource = null;

        // Runs after this level is cleared; the base unbind does its own null check on its own
        // target and clears the three shared text views.
        super.unbind();
    }
}
