/*
 * Re-exports four drawable ids from R.drawable as int constants for the chat package; each value
 * follows whatever id the build assigns.
 */
package app.base.chat;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by ChatMessageAdapter.
 */
public final class ResourceDrawables {
    public static final int bg_chat_my_message = R.drawable.bg_chat_my_message;
    public static final int bg_chat_post_rounded_all = R.drawable.bg_chat_post_rounded_all;
    public static final int bg_chat_their_message = R.drawable.bg_chat_their_message;
    public static final int ic_urgent = R.drawable.ic_urgent;
}
