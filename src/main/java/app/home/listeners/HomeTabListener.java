/*
 * Scrolls the home fragment back to the top when the user taps the tab that is already selected;
 * other tab events do nothing.
 */
package app.home.listeners;

import com.velvifen.home_ui.ui.home.HomeFragment;
import com.google.android.material.tabs.TabLayout;

public class HomeTabListener implements TabLayout.OnTabSelectedListener {
  public final HomeFragment fragment;

  public HomeTabListener(HomeFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    fragment.scrollToTop();
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }
}
