package app.inbox.click;

import com.velvifen.core_lib.models.Conversation;

import o.u.d.q_2;

/**
 * Declares no members; all behaviour comes from q_2.d for Conversation items.
 */
public class InboxConversationClick extends q_2.d<Conversation> {}
