/*
 * Copies the group chat screen's drawables from R: a toast background, an exclamation icon, and
 * the blue spinner that other holders also mirror.
 */
package app.modules.messaging;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by GroupChatActivity.
 */
public final class DrawableIds {
    public static final int bg_toast_valencia = R.drawable.bg_toast_valencia;
    public static final int ic_exclamation = R.drawable.ic_exclamation;
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
}
