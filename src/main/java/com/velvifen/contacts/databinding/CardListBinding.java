/*
 * Binds by id the views of the activity_non_contact layout, which the class name does not suggest:
 * a back button, a search view, two loaders, an empty-list group with two labels, and the results
 * list. inflate is the only way to create an instance.
 */
package com.velvifen.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvifen.kapp.R;
import com.velvifen.ui_lib.ui.SearchView;

/**
 * View binding of activity_non_contact: the search for people who are not contacts yet.
 */
public final class CardListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivNonContactBack;
    public final SearchView searchview;
    public final ImageView ivTopLoader;
    /**
     * Typed as plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    public final View groupEmptyAddContactList;
    public final TextView tvAddContactTitleLabel;
    public final TextView tvAddContactDescriptionLabel;
    public final RecyclerView rvNonContacts;
    public final ImageView ivLoader;

    private CardListBinding(View root) {
        this.root = (LinearLayout) root;
        this.ivNonContactBack = root.findViewById(R.id.iv_non_contact_back);
        // The search view's id here is searchview_non_contact, unlike the searchview id in
        // activity_contact_search, so the two layouts do not share this lookup.
        this.searchview = root.findViewById(R.id.searchview_non_contact);
        this.ivTopLoader = root.findViewById(R.id.iv_top_loader);
        this.groupEmptyAddContactList = root.findViewById(R.id.group_empty_add_contact_list);
        this.tvAddContactTitleLabel = root.findViewById(R.id.tv_add_contact_title_label);
        this.tvAddContactDescriptionLabel = root.findViewById(R.id.tv_add_contact_description_label);
        this.rvNonContacts = root.findViewById(R.id.rv_non_contacts);
        this.ivLoader = root.findViewById(R.id.iv_loader);
    }

    public static CardListBinding inflate(LayoutInflater inflater) {
        return new CardListBinding(inflater.inflate(R.layout.activity_non_contact, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
