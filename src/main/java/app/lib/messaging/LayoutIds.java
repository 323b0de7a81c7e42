package app.lib.messaging;

import com.velvifen.kapp.R;

/**
 * Layout resources used by InboxAdapter, SharePostActivity.
 */
public final class LayoutIds {
    public static final int activity_share_post = R.layout.activity_share_post;
    public static final int item_inbox = R.layout.item_inbox;
}
