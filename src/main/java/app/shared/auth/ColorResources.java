package app.shared.auth;

import com.velvifen.kapp.R;

/**
 * Color resources used by LoginExistingFragment, LoginExistingFragment_ViewBinding, LoginFragment.
 */
public final class ColorResources {
    public static final int outer_space = R.color.outer_space;
    public static final int valencia = R.color.valencia;
}
