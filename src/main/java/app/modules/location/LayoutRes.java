package app.modules.location;

import com.velvifen.kapp.R;

/**
 * Layout resources used by ChangeLocationActivity.
 */
public final class LayoutRes {
    public static final int activity_change_loc = R.layout.activity_change_loc;
}
