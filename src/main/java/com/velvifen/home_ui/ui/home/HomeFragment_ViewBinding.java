/*
 * Binds the home fragment's app bars, toolbar, tabs, category chips, pager, create-post button and
 * text views to its fields from the given root view. It also wires the location text and the
 * create-post button to debounced click handlers. The constructor needs the fragment's layout to
 * exist already, because each lookup is required. The two clickable views are kept in fields so
 * unbind can detach their listeners; unbind then nulls every bound field and may be called only
 * once.
 */
package com.velvifen.home_ui.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.sharea.ui.create_edit_post.CreateEditCommunityPostActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.resources.ids.ViewIds;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  public View locationView;

  public View createPostView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the described field if the id is absent
    // or the view has another type, so the layout and these fields must stay in step.
    target.appBarLayout = Utils.findRequiredViewAsType(source, ViewIds.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.llLocationContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_location_container, "field 'llLocationContainer'", LinearLayoutCompat.class);
    // Looked up as a plain view first so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, ViewIds.tv_location, "field 'tvLocation' and method 'changeLocation'");
    target.tvLocation = Utils.castView(view, ViewIds.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    locationView = view;
    // The debouncing listener drops a repeat tap that lands before its reset, so one double tap
    // does not run changeLocation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeLocation();
      }
    });
    target.tabAppBarLayout = Utils.findRequiredViewAsType(source, ViewIds.app_bar_tab, "field 'tabAppBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, ViewIds.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.cgCategories = Utils.findRequiredViewAsType(source, ViewIds.cg_categories, "field 'cgCategories'", ChipGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, ViewIds.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, ViewIds.fab_create_post, "field 'floatingActionButton' and method 'onCreatePostClick'");
    target.floatingActionButton = Utils.castView(view, ViewIds.fab_create_post, "field 'floatingActionButton'", FloatingActionButton.class);
    createPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Move to the page at index 1 before opening the post editor
        if (target.mViewPager.getCurrentItem() != 1) {
          // Animated page change; it is skipped when page 1 is already shown, so no redundant
          // scroll runs.
          target.mViewPager.setCurrentItem(1, true);
        }
        Intent intent = new Intent(target.getContext(), CreateEditCommunityPostActivity.class);
        intent.putExtra("bundle_is_create_post", true);
        // Started from the fragment, so the result for request code 1111 is delivered to the
        // fragment's own onActivityResult.
        target.startActivityForResult(intent, 1111);
      }
    });
    target.tvShareaPlaceholder = Utils.findRequiredViewAsType(source, ViewIds.tv_sharea_placeholder, "field 'tvShareaPlaceholder'", AppCompatTextView.class);
    target.tvTnc = Utils.findRequiredViewAsType(source, ViewIds.tv_tnc, "field 'tvTnc'", MaterialTextView.class);
    target.llMute = Utils.findRequiredViewAsType(source, ViewIds.view_mute, "field 'llMute'", LinearLayoutCompat.class);
  }

  /**
   * Nulls the bound fields before detaching listeners; both stored views must still be set here,
   * which holds after the constructor has finished.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.llLocationContainer = null;
    target.tvLocation = null;
    target.tabAppBarLayout = null;
    target.tabLayout = null;
    target.cgCategories = null;
    target.mViewPager = null;
    target.floatingActionButton = null;
    target.tvShareaPlaceholder = null;
    target.tvTnc = null;
    target.llMute = null;

    // Detaching the listeners drops their references back to the fragment.
    locationView.setOnClickListener(null);
    locationView = null;
    createPostView.setOnClickListener(null);
    createPostView = null;
  }
}
