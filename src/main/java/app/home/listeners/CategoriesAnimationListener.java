/*
 * Makes the fragment's category group visible once an animation it listens to finishes; start and
 * repeat events are ignored.
 */
package app.home.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.velvifen.home_ui.ui.home.HomeFragment;

public class CategoriesAnimationListener implements Animation.AnimationListener {
  public final HomeFragment fragment;

  public CategoriesAnimationListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Set on end, so the group stays hidden while the animation runs.
    fragment.cgCategories.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
