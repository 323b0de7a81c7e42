/*
 * Binds the eight view fields of a notification row holder to views found by id under the row's
 * root view, and clears them again on unbind. The constructor must run on the inflated row before
 * any holder field is read. unbind works once: the first call nulls the target, so a second call
 * finds nothing and throws.
 */
package com.velvifen.notification.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.google.android.material.textview.MaterialTextView;

import app.res.Ids;
import butterknife.internal.Utils;

public class NotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public NotificationAdapter.NotificationViewHolder target;

    public NotificationAdapter$NotificationViewHolder_ViewBinding(NotificationAdapter.NotificationViewHolder notificationViewHolder, View view) {
        this.target = notificationViewHolder;
        // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
        // naming the quoted field in the message, instead of leaving the field null.
        notificationViewHolder.tvInitials = Utils.findRequiredViewAsType(view, Ids.tv_initials, "field 'tvInitials'", MaterialTextView.class);
        notificationViewHolder.ivFlag = Utils.findRequiredViewAsType(view, Ids.iv_flag, "field 'ivFlag'", AppCompatImageView.class);
        notificationViewHolder.tvDate = Utils.findRequiredViewAsType(view, Ids.tv_date, "field 'tvDate'", MaterialTextView.class);
        notificationViewHolder.tvBody = Utils.findRequiredViewAsType(view, Ids.tv_body, "field 'tvBody'", MaterialTextView.class);
        notificationViewHolder.ivAdmin = Utils.findRequiredViewAsType(view, Ids.iv_admin, "field 'ivAdmin'", AppCompatImageView.class);
        notificationViewHolder.ivProfilePic = Utils.findRequiredViewAsType(view, Ids.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
        notificationViewHolder.ivProfilePicVerified = Utils.findRequiredViewAsType(view, Ids.iv_profile_pic_verified, "field 'ivProfilePicVerified'", AppCompatImageView.class);
        notificationViewHolder.ivVerified = Utils.findRequiredViewAsType(view, Ids.iv_verified, "field 'ivVerified'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        NotificationAdapter.NotificationViewHolder notificationViewHolder = this.target;
        if (notificationViewHolder != null) {
            this.target = null;
            // Clearing each reference stops the holder from keeping the row's views reachable
            // after unbinding.
            notificationViewHolder.tvInitials = null;
            notificationViewHolder.ivFlag = null;
            notificationViewHolder.tvDate = null;
            notificationViewHolder.tvBody = null;
            notificationViewHolder.ivAdmin = null;
            notificationViewHolder.ivProfilePic = null;
            notificationViewHolder.ivProfilePicVerified = null;
            notificationViewHolder.ivVerified = null;
            return;
        }
        // Reached only when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
