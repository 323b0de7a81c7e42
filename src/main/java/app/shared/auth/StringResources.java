/*
 * Integer aliases of five R.string ids, each equal to its R field; key_login_in_back_stack is
 * named as a key, and the other four are a blank-login error and three labels.
 */
package app.shared.auth;

import com.velvifen.kapp.R;

/**
 * String resources used by LoginExistingFragment, LoginExistingFragment_ViewBinding, LoginFragment, LoginFragment_ViewBinding.
 */
public final class StringResources {
    public static final int error_login_blank = R.string.error_login_blank;
    public static final int key_login_in_back_stack = R.string.key_login_in_back_stack;
    public static final int label_existing_mobile = R.string.label_existing_mobile;
    public static final int label_forgot_pass = R.string.label_forgot_pass;
    public static final int label_reset_password = R.string.label_reset_password;
}
