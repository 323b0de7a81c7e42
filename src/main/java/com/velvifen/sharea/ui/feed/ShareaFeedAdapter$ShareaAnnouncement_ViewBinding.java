/*
 * Connects an announcement row holder to its views. The constructor looks up the close icon and
 * the description text inside the row's root view and stores them in the holder's fields. unbind
 * clears those fields. Each lookup is required, so a missing or wrongly typed view fails when the
 * binding is built.
 */
package com.velvifen.sharea.ui.feed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import app.resources5.ViewIds;

public class ShareaFeedAdapter$ShareaAnnouncement_ViewBinding implements Unbinder {
  public ShareaFeedAdapter.ShareaAnnouncement target;

  public ShareaFeedAdapter$ShareaAnnouncement_ViewBinding(ShareaFeedAdapter.ShareaAnnouncement target, View source) {
    this.target = target;

    target.imgCloseAnnouncement = Utils.findRequiredViewAsType(source, ViewIds.img_close_announcement, "field 'imgCloseAnnouncement'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, ViewIds.tv_saved_posts_banner_description, "field 'tvDescription'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    ShareaFeedAdapter.ShareaAnnouncement target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCloseAnnouncement = null;
    target.tvDescription = null;
  }
}
