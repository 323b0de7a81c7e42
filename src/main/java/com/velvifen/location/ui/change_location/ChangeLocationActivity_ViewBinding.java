/*
 * Looks up the change-location activity's required views in the source hierarchy, stores them in
 * the activity's fields, and routes taps on the get-location and clear views to the activity's
 * methods. The constructor does all binding. unbind undoes it once: it clears the fields, detaches
 * both click listeners and nulls target, so a second call throws.
 */
package com.velvifen.location.ui.change_location;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import app.anims.ViewIds;

import butterknife.internal.Utils;

public class ChangeLocationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  public ChangeLocationActivity target;

  /**
   * Held so unbind can detach the click listener after the activity's own tvGetLocation field has
   * been cleared.
   */
  public View viewGetLocation;

  public View viewClear;

  public ChangeLocationActivity_ViewBinding(final ChangeLocationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes this throw, and the quoted description goes into the
    // error message.
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, ViewIds.rv_location, "field 'rvLocation'", RecyclerView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, ViewIds.et_location, "field 'etLocation'", AppCompatEditText.class);
    target.tvLblSaveLoc = Utils.findRequiredViewAsType(source, ViewIds.tv_lbl_save_loc, "field 'tvLblSaveLoc'", AppCompatTextView.class);
    target.ivLoader = Utils.findRequiredViewAsType(source, ViewIds.iv_loader, "field 'ivLoader'", ImageView.class);
    // Fetched as a plain View first so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, ViewIds.tv_get_location, "field 'tvGetLocation' and method 'getCurrentLocation'");
    target.tvGetLocation = Utils.castView(view, ViewIds.tv_get_location, "field 'tvGetLocation'", AppCompatTextView.class);
    viewGetLocation = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap calls
    // getCurrentLocation once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCurrentLocation();
      }
    });
    target.tvEmptySavedLocLabel = Utils.findRequiredViewAsType(source, ViewIds.tv_lbl_save_loc_empty, "field 'tvEmptySavedLocLabel'", AppCompatTextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    // Same pattern as the get-location view: cast into ivClear, kept in viewClear, and given a
    // debounced listener that calls onClickClear.
    view = Utils.findRequiredView(source, ViewIds.iv_search_clear, "field 'ivClear' and method 'onClickClear'");
    target.ivClear = Utils.castView(view, ViewIds.iv_search_clear, "field 'ivClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClear();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLocationActivity target = this.target;
    // Callers must unbind exactly once; a second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvLocation = null;
    target.etLocation = null;
    target.tvLblSaveLoc = null;
    target.ivLoader = null;
    target.tvGetLocation = null;
    target.tvEmptySavedLocLabel = null;
    target.tvToolbarTitle = null;
    target.ivClear = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the activity.
    viewGetLocation.setOnClickListener(null);
    viewGetLocation = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
