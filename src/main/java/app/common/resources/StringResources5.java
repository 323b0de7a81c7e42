/*
 * Three constants mirror R.string ids; the saved and unsaved ids are the same resources the
 * community classes name.
 */
package app.common.resources;

import com.velvifen.kapp.R;

/**
 * String resources used by PostDetailsActivity.
 */
public final class StringResources5 {
    public static final int label_post_details = R.string.label_post_details;
    public static final int message_post_has_been_saved = R.string.message_post_has_been_saved;
    public static final int message_post_has_been_unsaved = R.string.message_post_has_been_unsaved;
}
