/*
 * Two constants hold the saved and unsaved message ids that Strings and StringResources5 also
 * name.
 */
package app.lib.social;

import com.velvifen.kapp.R;

/**
 * String resources used by FeedFragment.
 */
public final class MessageIds {
    public static final int message_post_has_been_saved = R.string.message_post_has_been_saved;
    public static final int message_post_has_been_unsaved = R.string.message_post_has_been_unsaved;
}
