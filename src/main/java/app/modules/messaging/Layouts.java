package app.modules.messaging;

import com.velvifen.kapp.R;

/**
 * Layout resources used by GroupChatInfoActivity.
 */
public final class Layouts {
    public static final int activity_group_chat_info = R.layout.activity_group_chat_info;
}
