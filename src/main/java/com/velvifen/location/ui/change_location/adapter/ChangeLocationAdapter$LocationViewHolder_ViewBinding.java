/*
 * Fills a location row holder's label and bookmark checkbox fields from its item view, failing if
 * either required view is missing or of the wrong type. unbind nulls both fields and target, and
 * throws if it is called a second time.
 */
package com.velvifen.location.ui.change_location.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import app.anims.ViewIds;

import butterknife.internal.Utils;

public class ChangeLocationAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  public ChangeLocationAdapter.LocationViewHolder target;

  public ChangeLocationAdapter$LocationViewHolder_ViewBinding(
      ChangeLocationAdapter.LocationViewHolder target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, ViewIds.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    target.cbBookmark = Utils.findRequiredViewAsType(source, ViewIds.cb_bookmark, "field 'cbBookmark'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    ChangeLocationAdapter.LocationViewHolder target = this.target;
    // target doubles as the bound flag, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.cbBookmark = null;
  }
}
