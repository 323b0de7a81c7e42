/*
 * Integer aliases of four R.color ids, each field holding the same value as the R field it names.
 */
package app.res;

import com.velvifen.kapp.R;

/**
 * Color resources used by CommentItemView, ShareaFeedAdapter.
 */
public final class ColorIds {
    public static final int jelly_bean = R.color.jelly_bean;
    public static final int nevada = R.color.nevada;
    public static final int silver = R.color.silver;
    public static final int sunglow = R.color.sunglow;
}
