/*
 * Aliases of two R.string ids, the same two that app.res.StringIds and app.shared.common.StringIds
 * hold.
 */
package app.resources5;

import com.velvifen.kapp.R;

/**
 * String resources used by PostAdapter.
 */
public final class LabelStrings {
    public static final int label_counter_bullet = R.string.label_counter_bullet;
    public static final int label_nice_count = R.string.label_nice_count;
}
