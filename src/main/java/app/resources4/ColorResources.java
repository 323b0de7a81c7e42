/*
 * Integer aliases of seven R.color ids, each the same value as its R field; sunglow repeats the
 * one in app.res.ColorIds.
 */
package app.resources4;

import com.velvifen.kapp.R;

/**
 * Color resources used by EditAccountActivity, StrengthTintObserver.
 */
public final class ColorResources {
    public static final int cornflower_blue = R.color.cornflower_blue;
    public static final int foam = R.color.foam;
    public static final int java = R.color.java;
    public static final int ocean = R.color.ocean;
    public static final int sienna = R.color.sienna;
    public static final int sunglow = R.color.sunglow;
    public static final int valencia = R.color.valencia;
}
