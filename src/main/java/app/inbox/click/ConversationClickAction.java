/*
 * Handles a throttled tap on an inbox row by closing the row's swipe menu if it is open, or
 * otherwise opening the chat screen for the conversation and marking it read. Group chats go to
 * GroupChatActivity with the ids and group name as strings. Direct chats go to DirectChatActivity
 * with a Contact built from the sender's id, names and badge. Both screens receive the
 * notification id and conversation id, and the adapter's listener is told once the screen has
 * started.
 */
package app.inbox.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.Conversation;
import com.velvifen.core_lib.util.SwipeRevealLayout;
import com.velvifen.messaging.ui.direct_chat.DirectChatActivity;
import com.velvifen.messaging.ui.group_chat.GroupChatActivity;
import com.velvifen.messaging.ui.inbox.adapter.InboxAdapter;

import app.ui.ThrottledClickListener;

public class ConversationClickAction extends ThrottledClickListener {

    public final Conversation conversation;
    public final InboxAdapter.InboxMessageViewHolder holder;

    public ConversationClickAction(InboxAdapter.InboxMessageViewHolder holder, Conversation conversation) {
        this.holder = holder;
        this.conversation = conversation;
    }

    @Override
    public void onDebouncedClick(View v) {
        SwipeRevealLayout revealLayout = holder.revealLayout;
        if (revealLayout.isOpen) {
            // An open swipe menu is closed instead of opening the conversation
            revealLayout.close(true);
        } else {
            InboxAdapter adapter = holder.owner;
            Bundle bundle = new Bundle();
            Intent intent;
            // For a group, the conversation id is passed both as the group id and as the
            // conversation id.
            if (conversation.isGroupChat()) {
                intent = new Intent(adapter.context, GroupChatActivity.class);
                bundle.putString("key_group_id", conversation.getConversationId());
                bundle.putString("key_group_name", conversation.getGroupChatname());
                bundle.putString("key_conversation_id", conversation.getConversationId());
            } else {
                intent = new Intent(adapter.context, DirectChatActivity.class);
                bundle.putSerializable("key_obj_contact",
                        new Contact(conversation.getSenderId(), conversation.getFirstName(),
                                conversation.getLastName(), conversation.getVerifiedBadge()));
            }
            bundle.putInt("key_notification_id", conversation.getNotificationId());
            bundle.putString("key_conversation_id", conversation.getConversationId());
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
            // Read state is set after startActivity, and the listener is called only afterwards,
            // so it already sees the conversation as read.
            conversation.setRead(true);
            holder.owner.listener.onConversationRead();
        }
    }
}
