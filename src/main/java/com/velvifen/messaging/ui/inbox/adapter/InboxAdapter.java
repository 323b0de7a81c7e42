/*
 * Shows the inbox as a recycled list of conversations, styling each row as read or unread and
 * letting it swipe open to expose a delete button. The adapter's selectedPosition records the
 * single open row. The holder's reveal callback updates it and rebinds the previously open row,
 * and onBindViewHolder opens or closes each row to match it. Delete taps go to the
 * OnDeleteListener given to the constructor, and clearSelection lets a caller close the open row
 * from outside.
 */
package com.velvifen.messaging.ui.inbox.adapter;

import com.velvifen.kapp.R;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Conversation;
import com.velvifen.core_lib.util.SwipeRevealLayout;

import app.util.AppUtils;
import app.util.TextFormatter;
import app.lib.messaging.ColorIds;
import app.resource.ids.FontIds;
import app.lib.messaging.LayoutIds;
import app.resource.ids.ViewIds;
import app.inbox.click.ConversationClickAction;
import app.inbox.click.InboxConversationClick;
import app.ui.util.VerifiedBadgeText;

import androidx.core.content.res.ResourcesCompat;

public class InboxAdapter extends ListAdapter<Conversation, InboxAdapter.InboxMessageViewHolder> {

    /**
     * Adapter position of the one row left open, or NO_POSITION when none is open; holders read
     * and write it directly.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public InboxAdapter.OnDeleteListener listener;

    public Context context;

    public InboxAdapter(Context context, InboxAdapter.OnDeleteListener listener) {
        // ListAdapter needs an item callback to diff submitted lists, and an
        // InboxConversationClick instance fills that role.
        super(new InboxConversationClick());
        this.context = context;
        this.listener = listener;
    }

    @Override
    public InboxMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_inbox, parent, false);
        return new InboxMessageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final InboxMessageViewHolder holder, int position) {
        Conversation conversation = getItem(position);

        // Unread conversations get a tinted background on both the container and the reveal
        // layout, a visible read indicator, and heavier fonts for both the name and the summary.
        holder.messageContainer.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), conversation.isRead() ? ColorIds.white :  ColorIds.polar));
        holder.revealLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), conversation.isRead() ? ColorIds.white :  ColorIds.polar));

        holder.ivReadIndicator.setVisibility(conversation.isRead() ? View.GONE : View.VISIBLE);
        Typeface chatMainFont = ResourcesCompat.getFont(holder.itemView.getContext(), conversation.isRead() ? FontIds.muli_bold : FontIds.muli_extra_bold);
        Typeface chatSummaryFont = ResourcesCompat.getFont(holder.itemView.getContext(), conversation.isRead() ? FontIds.muli_regular : FontIds.muli_bold);
        holder.tvName.setTypeface(chatMainFont);
        holder.tvMsgSummary.setTypeface(chatSummaryFont);

        // Group chats take initials from the group name, pass null instead of a profile picture
        // and get no verified badge. Other chats use the contact's names, picture and badge.
        holder.tvInitial.setText(conversation.isGroupChat() ? TextFormatter.getGroupInitials(conversation.getGroupChatname()) :
                TextFormatter.getInitials(conversation.getFirstName(), conversation.getLastName()));

        AppUtils.loadImageWithPlaceholder(conversation.isGroupChat() ? null : conversation.getProfilePic(), holder.ivProfilePic,
                holder.tvInitial);

        VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(holder.tvName,
                conversation.isGroupChat() ? conversation.getGroupChatname() : conversation.getFullName(),
                !conversation.isGroupChat() ? conversation.getVerifiedBadge() : null);
        holder.tvMsgSummary.setText(conversation.getMessage());

        // The timestamp is formatted with a month, day and 12-hour time pattern, and that string
        // is passed through formatDisplayDate before display.
        String time = AppUtils.formatDate(conversation.getTimestamp(), "MMM d | h:mm a");
        holder.tvMsgDate.setText(TextFormatter.formatDisplayDate(time));

        // Rows are recycled, so the open or closed state is set on every bind. Otherwise a reused
        // view would keep the state of the row it last showed.
        if(selectedPosition == holder.getAdapterPosition())
            holder.revealLayout.open(false);
        else
            holder.revealLayout.close(false);

        // Listeners are replaced on each bind so they capture this position's conversation rather
        // than one from an earlier bind.
        holder.messageContainer.setOnClickListener(new ConversationClickAction(holder, conversation));
        holder.revealLayout.setRevealStateListener(isOpen -> holder.onRevealStateChanged(isOpen));
        holder.messageContainer.setOnLongClickListener(v -> holder.onMessageLongClick(v));
        holder.btnDelete.setOnClickListener(v -> holder.onDeleteClick(conversation, v));
    }

    /**
     * It is an inner class, not a static one, so its callbacks can read and change the adapter's
     * selectedPosition, use its listener and call its notifyItemChanged.
     */
    public class InboxMessageViewHolder extends RecyclerView.ViewHolder {

        /** The adapter this row belongs to. */
        public final InboxAdapter owner = InboxAdapter.this;

        @BindView(R.id.iv_read_indicator)
        public ImageView ivReadIndicator;

        @BindView(R.id.message_container)
        public View messageContainer;

        @BindView(R.id.tv_name)
        public AppCompatTextView tvName;

        @BindView(R.id.tv_msg_summary)
        public AppCompatTextView tvMsgSummary;

        @BindView(R.id.tv_msg_date)
        public AppCompatTextView tvMsgDate;

        @BindView(R.id.tv_initial)
        public AppCompatTextView tvInitial;

        @BindView(R.id.iv_profile_pic)
        public AppCompatImageView ivProfilePic;

        @BindView(R.id.swipe_reveal_layout)
        public SwipeRevealLayout revealLayout;

        @BindView(R.id.btn_delete)
        public AppCompatImageView btnDelete;

        public InboxMessageViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Returning true tells Android the long press was handled, so no ordinary click follows
         * it.
         */
        public boolean onMessageLongClick(View v) {
            if(!revealLayout.isOpen){
                revealLayout.open(true);
            }
            return true;
        }

        /**
         * Keeps at most one row open. If row 5 opens while row 2 is selected, selectedPosition
         * becomes 5 and row 2 is rebound; its bind sees that 2 differs from 5 and closes it.
         */
        public void onRevealStateChanged(boolean isOpen) {
            if(isOpen){
                if(selectedPosition != getAdapterPosition()) {
                    int previousSelectedPosition = selectedPosition;
                    selectedPosition = getAdapterPosition();
                    notifyItemChanged(previousSelectedPosition);
                }
            } else {
                // A close clears the selection only when the selection is this row's own, so a
                // late close of another row leaves the current selection alone.
                if(selectedPosition == getAdapterPosition()) {
                    selectedPosition = RecyclerView.NO_POSITION;
                }
            }
        }

        public void onDeleteClick(Conversation conversation, View v) {
            listener.onDelete(conversation);
        }
    }

    /**
     * Resets the selection and rebinds the former row so its bind closes it; nothing happens when
     * no row is selected.
     */
    public void clearSelection(){
        if(selectedPosition != RecyclerView.NO_POSITION) {
            int previousSelectedPosition = selectedPosition;
            selectedPosition = RecyclerView.NO_POSITION;
            notifyItemChanged(previousSelectedPosition);
        }
    }

    /**
     * onDelete receives the conversation bound to the row whose delete button was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(Conversation conversation);

        /** A row was opened and marked read. */
        void onConversationRead();
    }
}
