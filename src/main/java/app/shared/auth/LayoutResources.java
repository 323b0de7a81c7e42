package app.shared.auth;

import com.velvifen.kapp.R;

/**
 * Layout resources used by LoginExistingFragment, LoginFragment.
 */
public final class LayoutResources {
    public static final int fragment_login = R.layout.fragment_login;
    public static final int fragment_login_existing = R.layout.fragment_login_existing;
}
