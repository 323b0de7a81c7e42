package app.modules.loading;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by OnBoardingActivity.
 */
public final class OnboardingDrawables {
    public static final int ic_unselected_dot = R.drawable.ic_unselected_dot;
}
