/*
 * Finds the views of one sent-request row once, when bind is called, and keeps them in final
 * fields. The root must be the layout's LinearLayout; every other field is looked up by its R.id
 * under that root, and getRoot returns that same view.
 */
package app.contacts.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.velvifen.kapp.R;

/**
 * View binding of item_contact_sent: one sent contact request row.
 */
public final class ItemContactSentBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A ConstraintLayout Group, which sets the visibility of all the views it references at once.
     */
    public final Group groupContent;
    public final AppCompatImageView ivLoader;
    public final AppCompatImageView ivProfilePic;
    public final MaterialTextView tvDateTime;
    public final MaterialTextView tvUserFullName;
    public final MaterialTextView tvUserInitials;
    public final MaterialTextView btnAddContact;
    public final MaterialTextView btnCancelRequest;

    /**
     * Each findViewById result is cast to its field's type on assignment, so a view of another
     * type throws ClassCastException. A missing id leaves the field null.
     */
    private ItemContactSentBinding(View root) {
        // Throws ClassCastException when the given view is not a LinearLayout.
        this.root = (LinearLayout) root;
        this.groupContent = root.findViewById(R.id.group_content);
        this.ivLoader = root.findViewById(R.id.iv_loader);
        this.ivProfilePic = root.findViewById(R.id.iv_profile_pic);
        this.tvDateTime = root.findViewById(R.id.tv_date_time);
        this.tvUserFullName = root.findViewById(R.id.tv_user_full_name);
        this.tvUserInitials = root.findViewById(R.id.tv_user_initials);
        this.btnAddContact = root.findViewById(R.id.btn_add_contact);
        this.btnCancelRequest = root.findViewById(R.id.btn_cancel_request);
    }

    /**
     * Outside this class this is the only way to build the binding; pass the row's inflated root
     * view.
     */
    public static ItemContactSentBinding bind(View view) {
        return new ItemContactSentBinding(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
