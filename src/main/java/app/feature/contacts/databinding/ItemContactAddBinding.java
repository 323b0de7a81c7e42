/*
 * Holds the card root and six child views of one search-result row in final fields. There is no
 * bind method: the caller passes views it has already found to the constructor, and getRoot
 * returns the card.
 */
package app.feature.contacts.databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of item_contact_add: one person found by the search for new contacts.
 */
public final class ItemContactAddBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatImageView ivContactInviteLoading;
    public final AppCompatImageView ivProfilePic;
    public final AppCompatImageView ivStatusContact;
    public final RelativeLayout rlStatusHolder;
    public final MaterialTextView tvUserFullName;
    /**
     * Unlike tvUserFullName, which is a MaterialTextView, the initials view is typed
     * AppCompatTextView, so code assigning it must pass that type.
     */
    public final AppCompatTextView tvUserInitials;

    /**
     * Stores each argument as given, with no null or type checks, so any null passed in stays null
     * in its field.
     */
    public ItemContactAddBinding(CardView root, AppCompatImageView ivContactInviteLoading,
                                 AppCompatImageView ivProfilePic, AppCompatImageView ivStatusContact,
                                 RelativeLayout rlStatusHolder, MaterialTextView tvUserFullName,
                                 AppCompatTextView tvUserInitials) {
        this.root = root;
        this.ivContactInviteLoading = ivContactInviteLoading;
        this.ivProfilePic = ivProfilePic;
        this.ivStatusContact = ivStatusContact;
        this.rlStatusHolder = rlStatusHolder;
        this.tvUserFullName = tvUserFullName;
        this.tvUserInitials = tvUserInitials;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
