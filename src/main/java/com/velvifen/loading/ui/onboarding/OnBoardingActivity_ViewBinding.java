/*
 * Binds OnBoardingActivity: it fills the activity's pager, dot row and both page-text arrays, and
 * gives three buttons click handlers. Each handler starts AuthenticationActivity with a different
 * KEY_AUTH_DESTINATION extra. Its constructor must run before the activity uses these fields.
 * unbind reverses the view work by clearing the view fields and click listeners, and it may be
 * called only once.
 */
package com.velvifen.loading.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.authentication_lib.ui.AuthenticationActivity;

import app.modules.loading.OnboardingArrays;
import app.layouts.ResourceIds;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to detect a second
   * call.
   */
  public OnBoardingActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  public View viewTryItOut;

  public View viewSignUp;

  public View viewLogIn;

  @UiThread
  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or has
    // another type; the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, ResourceIds.loading_viewpager, "field 'viewPager'", ViewPager.class);
    target.viewpagerDotindicator = Utils.findRequiredViewAsType(source, ResourceIds.ll_view_pager_indicator_dots, "field 'viewpagerDotindicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, ResourceIds.tv_onboarding_login, "method 'logInOnClick'");
    viewLogIn = view;
    // The Butterknife debouncing listener filters repeated clicks, so a double tap does not start
    // the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
		Activity activity = target;
        // The three handlers differ only in this extra: destination_login, destination_sign_up or
        // destination_auto_locate.
        activity.startActivity(new Intent(activity, AuthenticationActivity.class)
                .putExtra("KEY_AUTH_DESTINATION", "destination_login"));
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.btn_onboarding_try_sign_up, "method 'signUpOnClick'");
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
		Activity activity = target;
        activity.startActivity(new Intent(activity, AuthenticationActivity.class)
                .putExtra("KEY_AUTH_DESTINATION", "destination_sign_up"));
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.btn_onboarding_try_it_out, "method 'tryItOutOnClick'");
    viewTryItOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
		Activity activity = target;
        activity.startActivity(new Intent(activity, AuthenticationActivity.class)
                .putExtra("KEY_AUTH_DESTINATION", "destination_auto_locate"));
      }
    });
    // The arrays come from the source view's context resources; these are the arrays the pager
    // adapter indexes by page position.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.loadingStrings = res.getStringArray(OnboardingArrays.loading_page_text);
    target.subloadingStrings = res.getStringArray(OnboardingArrays.loading_page_subtext);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardingActivity target = this.target;
    // A second unbind fails here rather than calling methods on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references and listeners are cleared; the string arrays stay on the activity.
    target.viewPager = null;
    target.viewpagerDotindicator = null;

    viewLogIn.setOnClickListener(null);
    viewLogIn = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewTryItOut.setOnClickListener(null);
    viewTryItOut = null;
  }
}
