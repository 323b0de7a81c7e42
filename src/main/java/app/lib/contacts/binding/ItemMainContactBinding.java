package app.lib.contacts.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.velvifen.kapp.R;

/**
 * View binding of item_main_contact: one row of the contact list, with its letter header and the
 * message and remove options.
 */
public final class ItemMainContactBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivLoader;
    public final ImageView ivMessageContact;
    public final AppCompatImageView ivProfilePic;
    public final LinearLayout llContactHeader;
    public final LinearLayout llContactOptions;
    public final RelativeLayout rlContactOptions;
    public final RelativeLayout rlItemView;
    public final MaterialTextView tvContactDelete;
    public final MaterialTextView tvContactInitial;
    public final MaterialTextView tvContactLetter;
    public final MaterialTextView tvContactName;

    private ItemMainContactBinding(View root) {
        this.root = (LinearLayout) root;
        this.ivLoader = root.findViewById(R.id.iv_loader);
        this.ivMessageContact = root.findViewById(R.id.iv_message_contact);
        this.ivProfilePic = root.findViewById(R.id.iv_profile_pic);
        this.llContactHeader = root.findViewById(R.id.ll_contact_header);
        this.llContactOptions = root.findViewById(R.id.ll_contact_options);
        this.rlContactOptions = root.findViewById(R.id.rl_contact_options);
        this.rlItemView = root.findViewById(R.id.rl_item_view);
        this.tvContactDelete = root.findViewById(R.id.tv_contact_delete);
        this.tvContactInitial = root.findViewById(R.id.tv_contact_initial);
        this.tvContactLetter = root.findViewById(R.id.tv_contact_letter);
        this.tvContactName = root.findViewById(R.id.tv_contact_name);
    }

    public static ItemMainContactBinding bind(View view) {
        return new ItemMainContactBinding(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
