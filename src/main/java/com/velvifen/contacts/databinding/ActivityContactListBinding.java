/*
 * Binds the views of activity_contact_list by id in its constructor. The constructor is reached
 * only through inflate, which creates the layout with no parent.
 */
package com.velvifen.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.velvifen.kapp.R;

/**
 * View binding of activity_contact_list. The list is reachable as recyclerView and as rvContacts
 * (the two names its callers use).
 */
public final class ActivityContactListBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView lvLoadingView;
    public final View groupNoContact;
    public final SwipeRefreshLayout srlLoading;
    public final RecyclerView recyclerView;
    /**
     * This is the same RecyclerView object as recyclerView, not a second list: setting an adapter
     * or layout manager through either name affects both.
     */
    public final RecyclerView rvContacts;
    public final ImageView ivLoader;

    private ActivityContactListBinding(View root) {
        this.root = (LinearLayout) root;
        // The toolbar's id is toolbar_contact_list, not toolbar; the field name and the id differ.
        this.toolbar = root.findViewById(R.id.toolbar_contact_list);
        this.lvLoadingView = root.findViewById(R.id.lv_loading_view);
        this.groupNoContact = root.findViewById(R.id.group_no_contact);
        this.srlLoading = root.findViewById(R.id.srl_loading);
        this.recyclerView = root.findViewById(R.id.rv_contacts);
        this.rvContacts = recyclerView;
        this.ivLoader = root.findViewById(R.id.iv_loader);
    }

    public static ActivityContactListBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from its XML until the activity
        // places it, for example through setContentView.
        return new ActivityContactListBinding(inflater.inflate(R.layout.activity_contact_list, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
