/*
 * Shows a list of sent contact requests in a RecyclerView and passes add or cancel taps back to
 * the caller. onCreateViewHolder inflates the row layout and wraps its binding in a
 * SentViewHolder, which caches the row views and starts the spinner image once. onBindViewHolder
 * fills the name, initials, date and picture, then sets button and loader visibility from the
 * item's invite state. The public requests list is read directly by binding and counting.
 * RequestDiffCallback compares an old and a new list and can be given to DiffUtil.calculateDiff
 * before that list is replaced.
 */
package app.contacts.sent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.contacts.models.ContactRequest;
import com.google.android.material.textview.MaterialTextView;

import org.jetbrains.annotations.NotNull;

import app.contacts.res.DrawableIds;
import app.contacts.res.LayoutIds;
import app.contacts.StringIds;
import app.contacts.databinding.ItemContactSentBinding;
import app.util.AppUtils;
import app.util.TextFormatter;
import app.ui.util.VerifiedBadgeText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ContactSentAdapter extends RecyclerView.Adapter<ContactSentAdapter.SentViewHolder> {

    /**
     * Starts empty; binding and getItemCount read this field directly, so assigning a new list
     * shows nothing new until the adapter is notified or a diff result is dispatched.
     */
    @NotNull
    public List<ContactRequest> requests;

    @NotNull
    public final OnRequestActionListener listener;

    /**
     * isAddContact is true when the add button was tapped and false when the cancel button was
     * tapped; contact is the row's item as it was at bind time.
     */
    public interface OnRequestActionListener {
        void onRequestAction(boolean isAddContact, @NotNull ContactRequest contact);
    }

    public ContactSentAdapter(@NotNull OnRequestActionListener listener) {
        this.listener = listener;
        this.requests = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NotNull SentViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument.
        ContactRequest contact = requests.get(holder.getAdapterPosition());
        Context context = holder.itemView.getContext();

        holder.initialsText.setText(TextFormatter.getInitials(contact.getFirstName(), contact.getLastName()));
        VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(holder.fullNameText, contact.getFullName(), contact.getVerifiedBadge());
        // The date pattern, applied as a date format, gives text such as "Mar 5 | 3:07 PM"; it is
        // passed through formatText and inserted into the request-date string resource.
        holder.dateTimeText.setText(context.getString(
                StringIds.label_request_date,
                TextFormatter.formatText(AppUtils.formatDate(contact.getTimestamp(), "MMM d | h:mm a"))));
        AppUtils.loadImageWithPlaceholder(contact.getProfilePic(), holder.profilePicView, holder.initialsText);

        // Holders are recycled, so every visibility is reset to the default first; otherwise a row
        // last bound in the loading state would keep its content hidden.
        holder.contentGroup.setVisibility(View.VISIBLE);
        holder.addContactButton.setVisibility(View.VISIBLE);
        holder.cancelRequestButton.setVisibility(View.VISIBLE);
        holder.loaderView.setVisibility(View.GONE);

        // States 0 and 1 show one of the two action buttons, state 2 shows only the loader
        switch (contact.getInviteState()) {
            // State 0 leaves only cancel visible, and state 1 leaves only add visible.
            case 0:
                holder.addContactButton.setVisibility(View.GONE);
                holder.cancelRequestButton.setVisibility(View.VISIBLE);
                break;

            case 1:
                holder.addContactButton.setVisibility(View.VISIBLE);
                holder.cancelRequestButton.setVisibility(View.GONE);
                break;

            case 2:
                // INVISIBLE rather than GONE keeps the hidden views taking up their layout space
                // while the loader shows.
                holder.contentGroup.setVisibility(View.INVISIBLE);
                holder.addContactButton.setVisibility(View.INVISIBLE);
                holder.cancelRequestButton.setVisibility(View.INVISIBLE);
                holder.loaderView.setVisibility(View.VISIBLE);
                break;

            // Any other state keeps the defaults set above: content and both buttons visible,
            // loader gone.
            default:
                break;
        }

        // Listeners are set again on every bind so they capture this row's contact rather than the
        // item a recycled holder showed before.
        holder.addContactButton.setOnClickListener(
                v -> listener.onRequestAction(true, contact));
        holder.cancelRequestButton.setOnClickListener(
                v -> listener.onRequestAction(false, contact));
    }

    @NotNull
    @Override
    public SentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so its layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_contact_sent, parent, false);
        ItemContactSentBinding binding = ItemContactSentBinding.bind(itemView);
        return new SentViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    public final class SentViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final MaterialTextView initialsText;

        @NotNull
        public final MaterialTextView fullNameText;

        @NotNull
        public final MaterialTextView dateTimeText;

        @NotNull
        public final MaterialTextView addContactButton;

        @NotNull
        public final MaterialTextView cancelRequestButton;

        @NotNull
        public final AppCompatImageView profilePicView;

        @NotNull
        public final AppCompatImageView loaderView;

        @NotNull
        public final Group contentGroup;

        /**
         * Reads the row views from the binding once, so binding a row does no view lookups.
         */
        public SentViewHolder(ItemContactSentBinding itemBinding) {
            super(itemBinding.getRoot());
            this.initialsText = itemBinding.tvUserInitials;
            this.fullNameText = itemBinding.tvUserFullName;
            this.dateTimeText = itemBinding.tvDateTime;
            this.addContactButton = itemBinding.btnAddContact;
            this.cancelRequestButton = itemBinding.btnCancelRequest;
            this.profilePicView = itemBinding.ivProfilePic;
            this.loaderView = itemBinding.ivLoader;
            this.contentGroup = itemBinding.groupContent;

            // The spinner is loaded here, once per holder, because it is the same for every row
            // and only its visibility changes on bind.
            AppUtils.loadImage(itemView.getContext(), DrawableIds.ic_spinner_blue, loaderView);
        }
    }

    public final class RequestDiffCallback extends DiffUtil.Callback {

        @NotNull
        public final List<ContactRequest> oldItems;

        @NotNull
        public final List<ContactRequest> newItems;

        public RequestDiffCallback(@NotNull List<? extends ContactRequest> oldList, @NotNull List<? extends ContactRequest> newList) {
            // The casts are unchecked; the lists are only read, never written, by this callback.
            this.oldItems = (List<ContactRequest>) oldList;
            this.newItems = (List<ContactRequest>) newList;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ContactRequest oldItem = oldItems.get(oldItemPosition);
            ContactRequest newItem = newItems.get(newItemPosition);
            // Items are matched by user id alone; Objects.equals also treats two null ids as the
            // same item.
            return Objects.equals(oldItem.getUserId(), newItem.getUserId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ContactRequest oldItem = oldItems.get(oldItemPosition);
            ContactRequest newItem = newItems.get(newItemPosition);
            // Only timestamp, invite state, first name and last name decide whether a matched row
            // is redrawn; a change in any other field leaves the result true.
            return oldItem.getTimestamp() == newItem.getTimestamp()
                    && oldItem.getInviteState() == newItem.getInviteState()
                    && Objects.equals(oldItem.getFirstName(), newItem.getFirstName())
                    && Objects.equals(oldItem.getLastName(), newItem.getLastName());
        }
    }
}
