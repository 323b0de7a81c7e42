package app.lib.auth;

import com.velvifen.kapp.R;

/**
 * Color resources used by RegisterProfileFragment.
 */
public final class ColorResources {
    public static final int nevada = R.color.nevada;
    public static final int sienna = R.color.sienna;
}
