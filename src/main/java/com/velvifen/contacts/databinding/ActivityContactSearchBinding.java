/*
 * Binds the views of activity_contact_search by id in a private constructor; inflate is the only
 * entry point and creates the layout without a parent.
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
 * View binding of activity_contact_search.
 */
public final class ActivityContactSearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivSearchBack;
    /**
     * This is the custom SearchView from ui_lib, not the platform one. The cast is implicit
     * through findViewById's generic return type, so a mismatched view type throws
     * ClassCastException at this assignment.
     */
    public final SearchView searchview;
    public final ImageView ivTopLoader;
    public final TextView tvNoSearchResult;
    public final RecyclerView rvSearchResult;

    private ActivityContactSearchBinding(View root) {
        // The root is cast to LinearLayout, so the layout's top-level view must be one.
        this.root = (LinearLayout) root;
        this.ivSearchBack = root.findViewById(R.id.iv_search_back);
        this.searchview = root.findViewById(R.id.searchview);
        this.ivTopLoader = root.findViewById(R.id.iv_top_loader);
        this.tvNoSearchResult = root.findViewById(R.id.tv_no_search_result);
        this.rvSearchResult = root.findViewById(R.id.rv_search_result);
    }

    public static ActivityContactSearchBinding inflate(LayoutInflater inflater) {
        return new ActivityContactSearchBinding(inflater.inflate(R.layout.activity_contact_search, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
