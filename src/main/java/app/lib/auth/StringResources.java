/*
 * Five constants copy R.string ids, four of them key_ strings and one a sign-up label; each holds
 * the generated int id, not the string's text.
 */
package app.lib.auth;

import com.velvifen.kapp.R;

/**
 * String resources used by RegisterProfileFragment, SignUpFragment_ViewBinding.
 */
public final class StringResources {
    public static final int key_first_name = R.string.key_first_name;
    public static final int key_last_name = R.string.key_last_name;
    public static final int key_login_in_back_stack = R.string.key_login_in_back_stack;
    public static final int key_mobile_number = R.string.key_mobile_number;
    public static final int label_you_are_signing_up_using_the_number = R.string.label_you_are_signing_up_using_the_number;
}
