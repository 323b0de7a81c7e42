/*
 * Re-exports seven layout ids from R.layout as int constants for use within the chat package.
 */
package app.base.chat;

import com.velvifen.kapp.R;

/**
 * Layout resources used by ChatMessageAdapter.
 */
public final class ResourceLayouts {
    /**
     * Each constant only copies an R.layout value, so renaming or removing a layout file breaks
     * compilation here rather than failing at runtime.
     */
    public static final int item_chat_community_my_message = R.layout.item_chat_community_my_message;
    public static final int item_chat_community_their_message = R.layout.item_chat_community_their_message;
    public static final int item_chat_event = R.layout.item_chat_event;
    public static final int item_chat_my_message = R.layout.item_chat_my_message;
    public static final int item_chat_post_my_message = R.layout.item_chat_post_my_message;
    public static final int item_chat_post_their_message = R.layout.item_chat_post_their_message;
    public static final int item_chat_their_message = R.layout.item_chat_their_message;
}
