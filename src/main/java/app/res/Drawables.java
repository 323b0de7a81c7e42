package app.res;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by NotificationAdapter.
 */
public final class Drawables {
    public static final int ripple_polar = R.drawable.ripple_polar;
    public static final int ripple_white = R.drawable.ripple_white;
}
