package app.modules.home;

import com.velvifen.kapp.R;

/**
 * Color resources used by SearchPostActivity.
 */
public final class ColorIds {
    public static final int half_baked = R.color.half_baked;
    public static final int white = R.color.white;
}
