/*
 * Copies four layout ids from R: the group chat screen, the inbox fragment, and item rows for
 * group members and share-post contacts, each under R's own name.
 */
package app.modules.messaging;

import com.velvifen.kapp.R;

/**
 * Layout resources used by GroupChatActivity, GroupMembersAdapter, InboxFragment, SharePostAdapter.
 */
public final class LayoutIds {
    public static final int activity_group_chat = R.layout.activity_group_chat;
    public static final int fragment_inbox = R.layout.fragment_inbox;
    public static final int item_group_chat_member = R.layout.item_group_chat_member;
    public static final int item_share_post_contact = R.layout.item_share_post_contact;
}
