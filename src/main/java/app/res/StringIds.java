/*
 * Integer aliases of five R.string ids, each equal to the R field of the same name;
 * label_counter_bullet and label_nice_count also appear in app.resources5.LabelStrings.
 */
package app.res;

import com.velvifen.kapp.R;

/**
 * String resources used by ShareaFeedAdapter.
 */
public final class StringIds {
    public static final int label_counter_bullet = R.string.label_counter_bullet;
    public static final int label_edited = R.string.label_edited;
    public static final int label_guest_sharea_feed_banner_description = R.string.label_guest_sharea_feed_banner_description;
    public static final int label_nice_count = R.string.label_nice_count;
    public static final int label_sharea_feed_banner_description = R.string.label_sharea_feed_banner_description;
}
