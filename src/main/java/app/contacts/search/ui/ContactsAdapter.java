/*
 * Recycler adapter for contact search results: each row shows initials, picture and name with the
 * query highlighted, plus an options panel with message and remove actions. A row click sets
 * selectedPosition and rebinds all rows, and onBindViewHolder then expands the selected row's
 * options and collapses the others, using each holder's entry flag to remember which panel is
 * open. toggleExpanded(true) swaps the selected row's options for a spinner and blocks further
 * selection; toggleExpanded(false) ends that. Option clicks go to ContactMenuListener together
 * with this adapter and the contact.
 */
package app.contacts.search.ui;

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

import java.util.ArrayList;
import java.util.List;

import app.contacts.R;
import app.contacts.databinding.ItemMainContactBinding;
import app.ui.util.VerifiedBadgeText;
import app.util.AppUtils;
import app.util.TextFormatter;
import unnamed.ContactMenuListener;
import kotlin.jvm.internal.Intrinsics;
import core.preferences.AuthPreferences;

public final class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {
    /**
     * selectedPosition and expandedPosition are indexes into this list.
     */
    public final List<Contact> contacts = new ArrayList();
    // Row that shows the loading spinner instead of its options, or -1
    public int expandedPosition = -1;
    public final ContactActionListener itemActionListener;
    /**
     * Passed to TextFormatter.highlight on every bind, so a new value only shows once rows are
     * rebound.
     */
    public String query;
    /**
     * Index of the row whose options are open, or -1 for none; set by ContactItemClickListener and
     * compared with each holder's position on bind.
     */
    public int selectedPosition = -1;

    /**
     * Because every position has its own view type, a holder is only rebound at the position it
     * was created for, which keeps its entry flag tied to one row.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView deleteButton;
        /**
         * True while this holder's options panel is expanded. A second click on an open row finds
         * entry set and collapses it, while the spinner rebind leaves it open.
         */
        public boolean entry;
        public final RelativeLayout contactOptions;
        public final MaterialTextView initialsText;
        public final ImageView loader;
        public final ImageView messageButton;
        public final MaterialTextView nameText;
        public final LinearLayout optionsLayout;
        public final RelativeLayout itemRoot;
        public final AppCompatImageView profileImage;

        /**
         * Caches each binding view, throwing if any is missing, and loads the spinner drawable
         * into loader once per holder, so showing the spinner later only changes its visibility.
         */
        public ContactViewHolder(ItemMainContactBinding contactItemBinding) {
            super(contactItemBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(contactItemBinding, "itemBinding");
            ImageView imageView = contactItemBinding.ivLoader;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemBinding.ivLoader");
            this.loader = imageView;
            RelativeLayout relativeLayout = contactItemBinding.rlContactOptions;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "itemBinding.rlContactOptions");
            this.contactOptions = relativeLayout;
            LinearLayout linearLayout = contactItemBinding.llContactOptions;
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "itemBinding.llContactOptions");
            this.optionsLayout = linearLayout;
            MaterialTextView materialTextView = contactItemBinding.tvContactDelete;
            Intrinsics.checkExpressionValueIsNotNull(materialTextView, "itemBinding.tvContactDelete");
            this.deleteButton = materialTextView;
            ImageView imageView2 = contactItemBinding.ivMessageContact;
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "itemBinding.ivMessageContact");
            this.messageButton = imageView2;
            MaterialTextView materialTextView2 = contactItemBinding.tvContactName;
            Intrinsics.checkExpressionValueIsNotNull(materialTextView2, "itemBinding.tvContactName");
            this.nameText = materialTextView2;
            MaterialTextView materialTextView3 = contactItemBinding.tvContactInitial;
            Intrinsics.checkExpressionValueIsNotNull(materialTextView3, "itemBinding.tvContactInitial");
            this.initialsText = materialTextView3;
            RelativeLayout relativeLayout2 = contactItemBinding.rlItemView;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "itemBinding.rlItemView");
            this.itemRoot = relativeLayout2;
            AppCompatImageView appCompatImageView = contactItemBinding.ivProfilePic;
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "itemBinding.ivProfilePic");
            this.profileImage = appCompatImageView;
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            AppUtils.loadImage(view.getContext(), Integer.valueOf(R.drawable.ic_spinner_blue), this.loader);
        }
    }

    /**
     * Callbacks the host supplies for the two row actions; the default methods forward to the
     * abstract ones, so an implementer needs only onDeleteClick and onMessageClick.
     */
    public interface ContactActionListener {
        void onDeleteClick(Contact contact);

        void onMessageClick(Contact contact);

        /** The row's message icon. */
        default void onContactClick(Contact contact) {
            onMessageClick(contact);
        }

        /** The row's remove option. */
        default void onContactActionClick(Contact contact) {
            onDeleteClick(contact);
        }
    }

    /**
     * Treats contacts with the same user id as the same item, and as unchanged when first name,
     * last name, conversation id and notification id also match. For example, a renamed contact
     * with an unchanged user id is reported as changed rather than removed and reinserted.
     */
    public final class ContactDiffCallback extends DiffUtil.Callback {
        public final List<Contact> newList;
        public final List<Contact> oldList;

        /**
         * The arguments come new list first, then old, so callers must pass them in that order.
         */
        public ContactDiffCallback(List<? extends Contact> newContacts, List<? extends Contact> oldContacts) {
            Intrinsics.checkParameterIsNotNull(newContacts, "newContacts");
            Intrinsics.checkParameterIsNotNull(oldContacts, "oldContacts");
            this.newList = (List<Contact>) newContacts;
            this.oldList = (List<Contact>) oldContacts;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Contact contact = (Contact) this.oldList.get(oldItemPosition);
            Contact contact2 = (Contact) this.newList.get(newItemPosition);
            return Intrinsics.areEqual((Object) contact.getFirstName(), (Object) contact2.getFirstName()) && Intrinsics.areEqual((Object) contact.getLastName(), (Object) contact2.getLastName()) && Intrinsics.areEqual((Object) contact.getConversationId(), (Object) contact2.getConversationId()) && contact.getNotificationId() == contact2.getNotificationId();
        }

        @Override
        public int getOldListSize() {
            return this.oldList.size();
        }

        @Override
        public int getNewListSize() {
            return this.newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual((Object) ((Contact) this.oldList.get(oldItemPosition)).getUserId(), (Object) ((Contact) this.newList.get(newItemPosition)).getUserId());
        }
    }

    /**
     * The id equals the position, so it names a row slot rather than a contact.
     */
    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView never
     * moves a holder to another position; onCreateViewHolder ignores the type and inflates the
     * same layout for each row.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    public ContactsAdapter(ContactActionListener contactActionListener) {
        Intrinsics.checkParameterIsNotNull(contactActionListener, "itemActionListener");
        this.itemActionListener = contactActionListener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        ItemMainContactBinding bind = ItemMainContactBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_contact, viewGroup, false));
        Intrinsics.checkExpressionValueIsNotNull(bind, "ItemMainContactBinding.bind(view)");
        return new ContactViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(contactViewHolder, "holder");
        Contact contact = (Contact) this.contacts.get(i);
        contactViewHolder.initialsText.setText(contact.getInitials());
        MaterialTextView nameText = contactViewHolder.nameText;
        String fullName = contact.getFullName();
        Intrinsics.checkExpressionValueIsNotNull(fullName, "contact.fullName");
        // The highlighted text is built from whatever setTextWithBadgeDrawable left in the view,
        // read back as a plain string.
        VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(nameText, fullName, contact.getVerifiedBadge());
        MaterialTextView nameText2 = contactViewHolder.nameText;
        nameText2.setText(TextFormatter.highlight(nameText2.getText().toString(), this.query, false));
        AppUtils.loadImageWithPlaceholder(contact.getProfilePic(), contactViewHolder.profileImage, contactViewHolder.initialsText);
        // Rows whose user id equals AuthPreferences.getUserId() get no click listener, so they cannot be selected
        // and their options never open.
        if (!Intrinsics.areEqual((Object) AuthPreferences.getUserId(), (Object) contact.getUserId())) {
            contactViewHolder.itemRoot.setOnClickListener(new ContactItemClickListener(this, i));
        } else {
            // A holder can be rebound to another contact at the same position, so the listener
            // left from an earlier bind must be removed.
            contactViewHolder.itemRoot.setOnClickListener(null);
        }
        // ContactMenuListener gets code 0 for the message icon and code 1 for the remove option,
        // along with this adapter and the bound contact.
        contactViewHolder.messageButton.setOnClickListener(new ContactMenuListener(0, this, contact));
        contactViewHolder.deleteButton.setOnClickListener(new ContactMenuListener(1, this, contact));
        // Example: with row 2 open, a click on row 5 sets selectedPosition to 5; on rebind, row 2
        // collapses in the middle branch because its position differs, and row 5, with entry
        // false, expands in the last branch.
        if (this.selectedPosition == contactViewHolder.getAdapterPosition() && contactViewHolder.entry && this.expandedPosition == this.selectedPosition) {
            // Rebinding for the spinner keeps the open options as they are.
        } else if (this.selectedPosition != contactViewHolder.getAdapterPosition() || contactViewHolder.entry) {
            contactViewHolder.entry = false;
            AppUtils.animateCollapse(contactViewHolder.contactOptions);
        } else {
            contactViewHolder.entry = true;
            AppUtils.animateExpand(contactViewHolder.contactOptions);
        }
        if (this.expandedPosition == contactViewHolder.getAdapterPosition()) {
            // Hides the option buttons (4 is INVISIBLE) and shows the spinner (0 is VISIBLE). The
            // early return skips the reset below, which would otherwise clear expandedPosition.
            contactViewHolder.optionsLayout.setVisibility(4);
            contactViewHolder.loader.setVisibility(0);
            return;
        }
        // Once the field no longer names the selected row, any row bound while not showing the
        // spinner resets it. After toggleExpanded(false), the rebind of the selected row returns it to -1.
        if (this.expandedPosition != -1 && this.expandedPosition != this.selectedPosition) {
            this.expandedPosition = -1;
        }
        contactViewHolder.optionsLayout.setVisibility(0);
        contactViewHolder.loader.setVisibility(4);
    }

    public final void toggleExpanded(boolean z) {
        // Passing false stores contacts.size() + 1, an index no row has. Example: with 10 contacts
        // and row 3 selected, the field becomes 11; notifyItemChanged(3) rebinds row 3, and since
        // 11 is neither -1 nor 3 the field returns to -1 and the options reappear.
        this.expandedPosition = z ? this.selectedPosition : this.contacts.size() + 1;
        notifyItemChanged(this.selectedPosition);
    }
}
