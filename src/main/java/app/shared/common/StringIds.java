/*
 * Integer aliases of three R.string ids, each equal to its R field; post_source is the one not
 * also in app.resources5.LabelStrings.
 */
package app.shared.common;

import com.velvifen.kapp.R;

/**
 * String resources used by BulletinPostDetailAdapter.
 */
public final class StringIds {
    public static final int label_counter_bullet = R.string.label_counter_bullet;
    public static final int label_nice_count = R.string.label_nice_count;
    public static final int post_source = R.string.post_source;
}
