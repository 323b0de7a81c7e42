/*
 * Binds the seven bulletin views of a TheirBulletinMessageViewHolder after calling
 * TheirMessageViewHolder_ViewBinding through super. unbind nulls them and then hands off to the
 * base unbind. Each level keeps its own target, so a second unbind throws at this level before
 * reaching the base.
 */
package com.velvifen.messaging.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource.ids.ViewIds;

import butterknife.internal.Utils;

public class TheirBulletinMessageViewHolder_ViewBinding extends TheirMessageViewHolder_ViewBinding {
    public TheirBulletinMessageViewHolder target;

    public TheirBulletinMessageViewHolder_ViewBinding(TheirBulletinMessageViewHolder target, View source) {
        // The super constructor runs first, so the base views are bound before these lookups.
        super(target, source);
        // Hides the base binding's target field of the same name; only this one is checked and
        // cleared by the unbind below.
        this.target = target;

        target.llPostMessageContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_post_message_container, "field 'llPostMessageContainer'", LinearLayout.class);
        target.ivCategory = Utils.findRequiredViewAsType(source, ViewIds.iv_category, "field 'ivCategory'", ImageView.class);
        // Like MyBulletinMessageViewHolder_ViewBinding, post time comes from the tv_time id.
        target.tvPostTime = Utils.findRequiredViewAsType(source, ViewIds.tv_time, "field 'tvPostTime'", AppCompatTextView.class);
        target.tvPostCategory = Utils.findRequiredViewAsType(source, ViewIds.tv_category, "field 'tvPostCategory'", AppCompatTextView.class);
        target.tvPostContent = Utils.findRequiredViewAsType(source, ViewIds.tv_content, "field 'tvPostContent'", AppCompatTextView.class);
        target.tvPostSource = Utils.findRequiredViewAsType(source, ViewIds.tv_source, "field 'tvPostSource'", AppCompatTextView.class);
        // A missing ll_chat_container, or one that is not a LinearLayout, throws
        // IllegalStateException naming llChatContainer.
        target.llChatContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_chat_container, "field 'llChatContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TheirBulletinMessageViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind fails the null check above.
        this.target = null;

        target.llPostMessageContainer = null;
        target.ivCategory = null;
        target.tvPostTime = null;
        target.tvPostCategory = null;
        target.tvPostContent = null;
        target.tvPostSource = null;
        target.llChatContainer = null;

        // Base fields are cleared last, by the base unbind with its own null check.
        super.unbind();
    }
}
