package app.res;

import com.velvifen.kapp.R;

/**
 * Color resources used by NotificationAdapter.
 */
public final class Colors {
    public static final int half_baked = R.color.half_baked;
    public static final int outer_space = R.color.outer_space;
}
