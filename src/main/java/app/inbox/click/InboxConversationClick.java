package app.inbox.click;

import com.velvifen.core_lib.models.Conversation;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Tells the inbox list which Conversation items are the same row (by id) and unchanged (by equals).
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
