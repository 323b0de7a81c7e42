package app.modules.loading;

import com.velvifen.kapp.R;

/**
 * Color resources used by OnBoardingActivity.
 */
public final class OnboardingColors {
    public static final int alto = R.color.alto;
    public static final int jelly_bean = R.color.jelly_bean;
}
