/*
 * Pairs a TabLayout with a ViewPager under a LinearLayout root and returns that root from getRoot;
 * the constructor stores the views the caller passes in.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.AppBarBinding;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Linking the tabs to the pages, for example with TabLayout.setupWithViewPager, is left to the
   * caller; the binding only holds both views.
   */
  @NonNull
  public final ViewPager viewPager;

  public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding swipeLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
