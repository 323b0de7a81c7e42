/*
 * Copies the onboarding screen layout and its per-page item layout from R.
 */
package app.modules.loading;

import com.velvifen.kapp.R;

/**
 * Layout resources used by OnBoardingActivity.
 */
public final class OnboardingLayouts {
    public static final int activity_onboarding = R.layout.activity_onboarding;
    public static final int item_onboarding_info = R.layout.item_onboarding_info;
}
