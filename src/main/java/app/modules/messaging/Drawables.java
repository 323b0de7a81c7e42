package app.modules.messaging;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by GroupChatInfoActivity.
 */
public final class Drawables {
    public static final int list_divider_porcelain = R.drawable.list_divider_porcelain;
}
