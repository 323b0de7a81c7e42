package app.resources4;

import com.velvifen.kapp.R;

/**
 * Layout resources used by EditAccountActivity.
 */
public final class LayoutResources {
    public static final int activity_edit_account = R.layout.activity_edit_account;
}
