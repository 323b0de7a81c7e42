/*
 * Connects a SharePostViewHolder to the views of its row layout. ButterKnife.bind finds this class
 * by the holder's binary name plus _ViewBinding, the constructor looks up and assigns each view,
 * and unbind releases them. One binding serves one holder, and unbind may be called only once.
 */
package com.velvifen.messaging.ui.share_post.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import app.resource.ids.ViewIds;

import butterknife.internal.Utils;

public class SharePostAdapter$SharePostViewHolder_ViewBinding implements Unbinder {
  public SharePostAdapter.SharePostViewHolder target;

  @UiThread
  public SharePostAdapter$SharePostViewHolder_ViewBinding(SharePostAdapter.SharePostViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has a different class. The quoted
    // field name is used in that error message.
    target.nameTextView = Utils.findRequiredViewAsType(source, ViewIds.tv_name, "field 'nameTextView'", AppCompatTextView.class);
    target.initialTextView = Utils.findRequiredViewAsType(source, ViewIds.txtview_avatar_initials, "field 'initialTextView'", AppCompatTextView.class);
    target.ivShareIcon = Utils.findRequiredViewAsType(source, ViewIds.iv_share_icon, "field 'ivShareIcon'", ImageView.class);
    target.tvShareLabel = Utils.findRequiredViewAsType(source, ViewIds.tv_share_text, "field 'tvShareLabel'", AppCompatTextView.class);
    target.tvShareError = Utils.findRequiredViewAsType(source, ViewIds.tv_share_error, "field 'tvShareError'", AppCompatTextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePostAdapter.SharePostViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.initialTextView = null;
    target.ivShareIcon = null;
    target.tvShareLabel = null;
    target.tvShareError = null;
    target.ivProfilePic = null;
  }
}
