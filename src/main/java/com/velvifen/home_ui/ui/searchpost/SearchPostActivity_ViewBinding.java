/*
 * Binds the search screen's search box, status texts, two result lists, containers, count label,
 * loaders, category tabs and back button to its fields from the given root view. Both category
 * tabs share one handler, OnToggleClick, which receives the tapped view and tells the tabs apart
 * by id; the back button gets a handler but no field. Each clickable view is kept so unbind can
 * detach its listener. unbind nulls all bound fields and may be called only once.
 */
package com.velvifen.home_ui.ui.searchpost;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.ui_lib.ui.SearchView;

import app.resources.ids.ViewIds;

public class SearchPostActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, which is how a repeated call is detected.
   */
  public SearchPostActivity target;

  public View bulletinCategoryView;

  public View communityCategoryView;

  /**
   * The back button is held only here, since the activity has no field for it.
   */
  public View backButtonView;

  public SearchPostActivity_ViewBinding(final SearchPostActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type, naming the field
    // in the message, so the layout must contain every one of these ids.
    target.searchView = Utils.findRequiredViewAsType(source, ViewIds.searchview, "field 'searchView'", SearchView.class);
    target.tvSearchStatTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_search_stat_title, "field 'tvSearchStatTitle'", AppCompatTextView.class);
    target.tvSearchStatMsg = Utils.findRequiredViewAsType(source, ViewIds.tv_search_stat_msg, "field 'tvSearchStatMsg'", AppCompatTextView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, ViewIds.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.rvSearchResultSharea = Utils.findRequiredViewAsType(source, ViewIds.rv_search_result_sharea, "field 'rvSearchResultSharea'", RecyclerView.class);
    target.llSearchStatusContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_seach_status_container, "field 'llSearchStatusContainer'", LinearLayout.class);
    target.llSearchResultContainer = Utils.findRequiredViewAsType(source, ViewIds.rl_search_result_container, "field 'llSearchResultContainer'", RelativeLayout.class);
    target.tvResultCount = Utils.findRequiredViewAsType(source, ViewIds.tv_result_count, "field 'tvResultCount'", AppCompatTextView.class);
    target.ivTopLoader = Utils.findRequiredViewAsType(source, ViewIds.iv_top_loader, "field 'ivTopLoader'", ImageView.class);
    target.ivBottomLoader = Utils.findRequiredViewAsType(source, ViewIds.iv_bottom_loader, "field 'ivBottomLoader'", ImageView.class);
    view = Utils.findRequiredView(source, ViewIds.tv_bulletin_category, "field 'tvBulletin' and method 'OnToggleClick'");
    target.tvBulletin = Utils.castView(view, ViewIds.tv_bulletin_category, "field 'tvBulletin'", AppCompatTextView.class);
    bulletinCategoryView = view;
    // The tapped view is passed on so OnToggleClick can tell the two tabs apart; a repeat tap
    // before the debounce resets is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnToggleClick(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.tv_community_category, "field 'tvCommunity' and method 'OnToggleClick'");
    target.tvCommunity = Utils.castView(view, ViewIds.tv_community_category, "field 'tvCommunity'", AppCompatTextView.class);
    communityCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnToggleClick(v);
      }
    });
    target.llCategoryHolder = Utils.findRequiredViewAsType(source, ViewIds.ll_category_holder, "field 'llCategoryHolder'", LinearLayout.class);
    // Bound only to a method, so the view is found but neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, ViewIds.btn_back, "method 'onBackButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchPostActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tvSearchStatTitle = null;
    target.tvSearchStatMsg = null;
    target.rvSearchResult = null;
    target.rvSearchResultSharea = null;
    target.llSearchStatusContainer = null;
    target.llSearchResultContainer = null;
    target.tvResultCount = null;
    target.ivTopLoader = null;
    target.ivBottomLoader = null;
    target.tvBulletin = null;
    target.tvCommunity = null;
    target.llCategoryHolder = null;

    // Removing the listeners drops their references to the activity.
    bulletinCategoryView.setOnClickListener(null);
    bulletinCategoryView = null;
    communityCategoryView.setOnClickListener(null);
    communityCategoryView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
