/*
 * Integer aliases of three R.color ids, each the same value as its R field.
 */
package app.shared.comments;

import com.velvifen.kapp.R;

/**
 * Color resources used by ReplyAdapter.
 */
public final class Colors {
    public static final int nevada = R.color.nevada;
    public static final int outer_space = R.color.outer_space;
    public static final int silver = R.color.silver;
}
