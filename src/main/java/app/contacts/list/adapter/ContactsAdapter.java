/*
 * Backs the contacts RecyclerView by binding each contact into a row with initials, name, image, a
 * letter header and a collapsible options panel. setContacts swaps in a new list through a
 * DiffUtil pass. selectedPosition and highlightedPosition are shared with ContactSelectListener
 * and updateHighlight to decide which row is expanded and which shows a loader. Row taps and
 * option taps go through listener objects that hold this adapter, and ContactItemListener carries
 * message and delete requests out to the screen.
 */
package app.contacts.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.core_lib.models.Contact;
import com.google.android.material.textview.MaterialTextView;

import app.ui.util.VerifiedBadgeText;
import app.contacts.res.DrawableIds;
import app.contacts.res.LayoutIds;
import app.contacts.databinding.ItemMainContactBinding;
import app.util.AppUtils;
import app.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

import core.preferences.AuthPreferences;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ContactActionListener;

public final class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    public final ContactItemListener listener;

    public final List<Contact> contacts;

    /**
     * Row whose options panel is expanded, or NO_POSITION; ContactSelectListener toggles it and
     * setContacts resets it.
     */
    public int selectedPosition;

    /**
     * Row that shows the loader in place of its options, or NO_POSITION; while it is set,
     * ContactSelectListener ignores taps.
     */
    public int highlightedPosition;

    public ContactsAdapter(ContactItemListener listener) {
        this.listener = listener;
        contacts = new ArrayList<>();
        selectedPosition = RecyclerView.NO_POSITION;
        highlightedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow rows rather than contacts.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only recycles a holder back into
        // the same position. onCreateViewHolder ignores the type and inflates the same layout for
        // every row.
        return position;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {

        Contact contact = contacts.get(position);

        // Set initial...

        holder.initialText.setText(contact.getInitials());

        // Set name...

        VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(holder.nameText, contact.getFullName(), contact.getVerifiedBadge());

        // Set image...

        AppUtils.loadImageWithPlaceholder(
                contact.getProfilePic(),
                holder.profilePic, holder.initialText
        );

        // Set header...

        String letterCode = TextFormatter.firstLetter(contacts.get(position).getFirstName());
        if (position < contacts.size()) {
            // A header shows only when this row's letter code differs from the row above; if rows
            // 4 and 5 yield the same code, row 5 hides its header. Row 0 is compared with an empty
            // string instead of a neighbour.
            String prevLetter;
            if (position == 0) {
                prevLetter = "";
            } else {
                prevLetter = TextFormatter.firstLetter(contacts.get(position - 1).getFirstName());
            }
            boolean showHeader = !Intrinsics.areEqual(letterCode, prevLetter);
            holder.letterText.setText(letterCode);
            holder.headerLayout.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        }

        // Set options...

        if (!Intrinsics.areEqual(AuthPreferences.getUserId(), contact.getUserId())) {
            // Rows that belong to the signed-in user get no click listener, so they can never be
            // selected and expanded. Passing null also drops a listener left from an earlier bind
            // of this view.
            holder.itemLayout.setOnClickListener(new ContactSelectListener(this, position));
        } else {
            holder.itemLayout.setOnClickListener(null);
        }

        // Both option views use ContactActionListener with the bound contact, told apart by the
        // codes 0 and 1.
        holder.messageIcon.setOnClickListener(new ContactActionListener(0, this, contact));
        holder.deleteText.setOnClickListener(new ContactActionListener(1, this, contact));

        // Only the selected row expands, and only while its holder is not already flagged as
        // animating. Other rows collapse their options and clear the flag.
        if (selectedPosition == holder.getAdapterPosition()) {
            if (!holder.animating) {
                holder.animating = true;
                AppUtils.animateExpand(holder.optionsLayout);
            }
        } else {
            // Clearing the flag lets the row play the expand animation again the next time it
            // becomes selected.
            holder.animating = false;
            AppUtils.animateCollapse(holder.optionsLayout);
        }

        if (highlightedPosition == holder.getAdapterPosition()) {
            holder.optionsContainer.setVisibility(View.INVISIBLE);
            holder.loaderIcon.setVisibility(View.VISIBLE);
        } else {
            // Binding any row other than the highlighted one clears highlightedPosition, so the
            // loader lasts only until a different row is rebound.
            if (highlightedPosition != RecyclerView.NO_POSITION) {
                highlightedPosition = RecyclerView.NO_POSITION;
            }
            holder.optionsContainer.setVisibility(View.VISIBLE);
            holder.loaderIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_main_contact, parent, false);
        ItemMainContactBinding binding = ItemMainContactBinding.bind(view);
        return new ContactViewHolder(binding);
    }

    /** Shows the given contacts in place of the current ones. */
    public final void setContacts(List<? extends Contact> newContacts) {
        // The diff is computed before the list is cleared because the callback holds this same
        // contacts list as its old list; clearing first would diff against an empty list.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ContactsDiffCallback(newContacts, contacts));
        contacts.clear();
        contacts.addAll(newContacts);
        // Positions can shift, so the expanded row is collapsed rather than carried over to a
        // different contact.
        selectedPosition = RecyclerView.NO_POSITION;
        diff.dispatchUpdatesTo(this);
    }

    /** The row of the contact with the same user id, or NO_POSITION. */
    public final int getContactPosition(Contact contact) {
        // Linear scan that matches by user id only; when ids repeat, the first match wins.
        for (int i = 0; i < contacts.size(); i++) {
            if (Intrinsics.areEqual(contacts.get(i).getUserId(), contact.getUserId())) return i;
        }
        return RecyclerView.NO_POSITION;
    }

    public final void updateHighlight(boolean highlight) {
        // Turning the highlight on copies the current selection, so only the expanded row switches
        // to the loader. Only that row is rebound, and turning the highlight off rebinds it back
        // to its options.
        highlightedPosition = highlight ? selectedPosition : RecyclerView.NO_POSITION;
        notifyItemChanged(selectedPosition);
    }

    public final class ContactViewHolder extends RecyclerView.ViewHolder {

        public final MaterialTextView initialText;

        public final MaterialTextView nameText;

        public final ImageView messageIcon;

        public final MaterialTextView deleteText;

        public final AppCompatImageView profilePic;

        public final RelativeLayout itemLayout;

        public final RelativeLayout optionsLayout;

        public final ImageView loaderIcon;

        public final MaterialTextView letterText;

        public final LinearLayout headerLayout;

        public final LinearLayout optionsContainer;

        /**
         * Set when a bind expanded the options panel, so repeated binds of the selected row don't
         * replay the expand animation.
         */
        public boolean animating;

        public ContactViewHolder(ItemMainContactBinding itemBinding) {
            super(itemBinding.getRoot());
            initialText = itemBinding.tvContactInitial;
            nameText = itemBinding.tvContactName;
            messageIcon = itemBinding.ivMessageContact;
            deleteText = itemBinding.tvContactDelete;
            profilePic = itemBinding.ivProfilePic;
            itemLayout = itemBinding.rlItemView;
            optionsLayout = itemBinding.rlContactOptions;
            loaderIcon = itemBinding.ivLoader;
            letterText = itemBinding.tvContactLetter;
            headerLayout = itemBinding.llContactHeader;
            optionsContainer = itemBinding.llContactOptions;

            // The spinner image is loaded once per holder, and the header starts hidden until a
            // bind decides whether to show it.
            AppUtils.loadImageResource(itemView.getContext(), Integer.valueOf(DrawableIds.ic_spinner_blue), loaderIcon);
            headerLayout.setVisibility(View.GONE);
        }

    }

    public final class ContactsDiffCallback extends DiffUtil.Callback {

        public final List<Contact> newContacts;
        public final List<Contact> oldContacts;

        @SuppressWarnings("unchecked")
        public ContactsDiffCallback(List<? extends Contact> newContacts, List<? extends Contact> oldContacts) {
            this.newContacts = (List<Contact>) newContacts;
            this.oldContacts = (List<Contact>) oldContacts;
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            // Rows count as the same item when their user ids match, so a renamed contact is
            // updated in place rather than removed and reinserted.
            return Intrinsics.areEqual(oldContacts.get(oldPosition).getUserId(), newContacts.get(newPosition).getUserId());
        }

        @Override
        public int getOldListSize() {
            return oldContacts.size();
        }

        @Override
        public int getNewListSize() {
            return newContacts.size();
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            Contact oldContact = oldContacts.get(oldPosition);
            Contact newContact = newContacts.get(newPosition);
            // Only names, conversation id and notification id are compared, so a change to the
            // picture or badge alone is not dispatched, and setContacts does not rebind that row.
            return Intrinsics.areEqual(oldContact.getFirstName(), newContact.getFirstName()) &&
                    Intrinsics.areEqual(oldContact.getLastName(), newContact.getLastName()) &&
                    Intrinsics.areEqual(oldContact.getConversationId(), newContact.getConversationId()) &&
                    oldContact.getNotificationId() == newContact.getNotificationId();
        }
    }

    /**
     * Provides an interface for communication to a view
     */
    public interface ContactItemListener {

        void onContactMessage(Contact contact);

        void onContactDelete(Contact contact);

        /** The row's message icon. */
        default void onContactClick(Contact contact) {
            // These defaults forward to the two abstract callbacks, so an implementer only has to
            // supply onContactMessage and onContactDelete.
            onContactMessage(contact);
        }

        /** The row's remove option. */
        default void onContactActionClick(Contact contact) {
            onContactDelete(contact);
        }

    }

}
