/*
 * Copies three string ids from R for the post detail adapter: a counter bullet, the edited label
 * and the nice count.
 */
package app.modules.sharea;

import com.velvifen.kapp.R;

/**
 * String resources used by ShareaPostDetailAdapter.
 */
public final class Strings {
    public static final int label_counter_bullet = R.string.label_counter_bullet;
    public static final int label_edited = R.string.label_edited;
    public static final int label_nice_count = R.string.label_nice_count;
}
