/*
 * Each constant copies one generated R.color id, so the feed screen's code can name colors from
 * this package.
 */
package app.common.community;

import com.velvifen.kapp.R;

/**
 * Color resources used by ShareaFragment.
 */
public final class Colors {
    public static final int cornflower = R.color.cornflower;
    public static final int cornflower_blue = R.color.cornflower_blue;
    public static final int ocean = R.color.ocean;
}
