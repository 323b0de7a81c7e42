/*
 * Re-exports four color resource ids from R.color as int constants for use within the chat
 * package.
 */
package app.base.chat;

import com.velvifen.kapp.R;

/**
 * Color resources used by ChatMessageAdapter.
 */
public final class ResourceColors {
    public static final int jelly_bean = R.color.jelly_bean;
    public static final int outer_space = R.color.outer_space;
    public static final int sienna = R.color.sienna;
    public static final int valencia = R.color.valencia;
}
