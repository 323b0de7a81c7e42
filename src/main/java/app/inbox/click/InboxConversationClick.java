package app.inbox.click;

import com.velvifen.core_lib.models.Conversation;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Declares no members; all behaviour comes from q_2.d for Conversation items.
 */
public class InboxConversationClick extends DiffUtil.ItemCallback<Conversation> {
    @Override
    public boolean areItemsTheSame(Conversation oldItem, Conversation newItem) {
        return oldItem.getConversationId().equals(newItem.getConversationId());
    }

    @Override
    public boolean areContentsTheSame(Conversation oldItem, Conversation newItem) {
        return oldItem.equals(newItem);
    }
}
