package app.lib.auth;

import com.velvifen.kapp.R;

/**
 * Layout resources used by RegisterProfileFragment, SignUpFragment.
 */
public final class LayoutResources {
    public static final int fragment_register_profile = R.layout.fragment_register_profile;
    public static final int fragment_signup = R.layout.fragment_signup;
}
