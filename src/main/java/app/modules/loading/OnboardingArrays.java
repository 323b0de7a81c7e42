package app.modules.loading;

/**
 * Array resources used by OnBoardingActivity_ViewBinding.
 */
public final class OnboardingArrays {
    public static final int loading_page_subtext = 2130903041;
    public static final int loading_page_text = 2130903042;
}
