/*
 * Re-exports two string resource ids from R.string as int constants for code in package app.
 */
package app;

import com.velvifen.kapp.R;

/**
 * String resources used by InputDialogFragment.
 */
public final class StringIds {
    public static final int progress_creating_group_chat = R.string.progress_creating_group_chat;
    public static final int progress_please_wait = R.string.progress_please_wait;
}
