/*
 * Reacts to home pager page changes by swapping the category group and placeholder text with
 * animations. It stores which view is current in two preferences and then reports it to analytics.
 */
package app.home.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velvifen.home_ui.ui.home.HomeFragment;

import app.analytics.AnalyticsLogger;
import app.util.AppUtils;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
  public final HomeFragment fragment;

  public HomePageChangeListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPageScrolled(int position, float offset, int offsetPixels) {

  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override public void onPageSelected(int position) {
    // Reads the pager's current item rather than position: page 0 shows the categories, and every
    // other page shows the placeholder.
    if(fragment.mViewPager.getCurrentItem() == 0) {
      // Both visibility checks keep the swap from replaying when the views are already in place;
      // currentView then keeps its previous value.
      if(fragment.cgCategories.getVisibility() != View.VISIBLE) {
        if(fragment.tvShareaPlaceholder.getVisibility() != View.INVISIBLE) {
          fragment.tvShareaPlaceholder.startAnimation(fragment.midToBottomAnimation);
          fragment.cgCategories.startAnimation(fragment.topToMidAnimation);
          fragment.currentView = AppUtils.getStringPreference("key_bulletin_board_category");
        }
      }
    } else {
      if(fragment.cgCategories.getVisibility() != View.INVISIBLE) {
        if(fragment.tvShareaPlaceholder.getVisibility() != View.VISIBLE) {
          fragment.cgCategories.startAnimation(fragment.midToTopAnimation);
          fragment.tvShareaPlaceholder.startAnimation(fragment.bottomToMidAnimation);
          fragment.currentView = "CommunityFeed";
        }
      }
    }
    // Written even when no swap ran, so the preferences repeat the old view.
    AppUtils.putStringPreference("key_home_current_view", fragment.currentView);
    AppUtils.putStringPreference("key_current_view", fragment.currentView);
    AnalyticsLogger.trackCurrentView();
  }
}
