/*
 * Binds the seven community-post views of a MyCommunityMessageViewHolder after the base binding
 * has filled the shared date, body and status views. unbind clears them in the reverse order:
 * first this level's fields, then the base ones through super.unbind(). A second unbind throws
 * because this level's target is already null.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ViewIds;

import butterknife.internal.Utils;

public class MyCommunityMessageViewHolder_ViewBinding extends MyMessageViewHolder_ViewBinding {
    public MyCommunityMessageViewHolder target;

    public MyCommunityMessageViewHolder_ViewBinding(MyCommunityMessageViewHolder target, View source) {
        // Must come first, as Java requires; it fills the three base text views and sets the base
        // binding's own target.
        super(target, source);
        // Hides the base target field of the same name; each level checks and clears only its own.
        this.target = target;

        target.llPostMessageContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_post_message_container, "field 'llPostMessageContainer'", LinearLayout.class);
        target.llChatContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_chat_container, "field 'llChatContainer'", LinearLayout.class);
        target.tvPublisherInitials = Utils.findRequiredViewAsType(source, ViewIds.tv_post_publisher_initials, "field 'tvPublisherInitials'", AppCompatTextView.class);
        target.tvPublisherName = Utils.findRequiredViewAsType(source, ViewIds.tv_post_publisher_name, "field 'tvPublisherName'", AppCompatTextView.class);
        // Reads tv_post_time, unlike the bulletin bindings, which take post time from tv_time.
        target.tvPostTime = Utils.findRequiredViewAsType(source, ViewIds.tv_post_time, "field 'tvPostTime'", AppCompatTextView.class);
        target.tvPostContent = Utils.findRequiredViewAsType(source, ViewIds.tv_content, "field 'tvPostContent'", AppCompatTextView.class);
        // A missing id or a view that is not an AppCompatImageView throws IllegalStateException
        // naming ivCommProfilePic.
        target.ivCommProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_comm_profile_pic, "field 'ivCommProfilePic'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        MyCommunityMessageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind trips the null check above.
        this.target = null;

        target.llPostMessageContainer = null;
        target.llChatContainer = null;
        target.tvPublisherInitials = null;
        target.tvPublisherName = null;
        target.tvPostTime = null;
        target.tvPostContent = null;
        target.ivCommProfilePic = null;

        // Delegates the three shared text views to the base unbind, which performs its own
        // already-cleared check.
        super.unbind();
    }
}
