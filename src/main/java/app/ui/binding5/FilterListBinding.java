/*
 * Holds the views of a list screen with a radio group and a swipe-to-refresh container, under a
 * RelativeLayout root.
 */
package app.ui.binding5;

import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * References are stored as passed, and getRoot returns the RelativeLayout root.
   */
  public FilterListBinding(@NonNull RelativeLayout rootLayout, @NonNull RadioGroup radioGroup,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.radioGroup = radioGroup;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
