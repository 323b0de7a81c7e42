/*
 * Holds the twelve views of one received-request row, the card root included, in final fields.
 * This binding has no bind method: the caller must find each view itself and pass it to the
 * constructor, and getRoot then hands back the card.
 */
package app.contacts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_contact_request: one received contact request row.
 */
public final class ItemContactRequestBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatTextView btnAccept;
    public final AppCompatTextView btnDecline;
    public final AppCompatTextView btnMessage;
    public final ImageView ivLoader;
    public final AppCompatImageView ivProfilePic;
    public final RelativeLayout llActionsAcceptReject;
    public final RelativeLayout rlContent;
    public final AppCompatTextView tvRequestStatus;
    public final AppCompatTextView tvUserFullName;
    public final AppCompatTextView tvUserInitials;
    public final View viewSpacer;

    /**
     * Takes views that are already found and stores each argument as given. No lookup or null
     * check happens here, so a null argument stays null in its field.
     */
    public ItemContactRequestBinding(CardView root, AppCompatTextView btnAccept, AppCompatTextView btnDecline,
                                     AppCompatTextView btnMessage, ImageView ivLoader, AppCompatImageView ivProfilePic,
                                     RelativeLayout llActionsAcceptReject, RelativeLayout rlContent,
                                     AppCompatTextView tvRequestStatus, AppCompatTextView tvUserFullName,
                                     AppCompatTextView tvUserInitials, View viewSpacer) {
        this.root = root;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.btnMessage = btnMessage;
        this.ivLoader = ivLoader;
        this.ivProfilePic = ivProfilePic;
        this.llActionsAcceptReject = llActionsAcceptReject;
        this.rlContent = rlContent;
        this.tvRequestStatus = tvRequestStatus;
        this.tvUserFullName = tvUserFullName;
        this.tvUserInitials = tvUserInitials;
        this.viewSpacer = viewSpacer;
    }

    /**
     * Returns the CardView passed in as root, which is the row's top-level view.
     */
    @Override
    public CardView getRoot() {
        return root;
    }
}
