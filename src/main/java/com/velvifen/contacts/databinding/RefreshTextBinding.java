/*
 * Base binding whose protected constructor finds five child views by id under a LinearLayout root.
 * It has no inflate, so it is created through a subclass that inflates the layout.
 */
package com.velvifen.contacts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.velvifen.kapp.R;

/**
 * Views of fragment_sent_requests: the sent-requests list with its refresh, loader and the
 * placeholder title and subtitle. FragmentSentRequestsBinding inflates it.
 */
public class RefreshTextBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A single loader, named ivLoader here, where RefreshListBinding has ivLoadMore and
     * ivLoadingView.
     */
    public final ImageView ivLoader;
    public final SwipeRefreshLayout swipeContainerContactRequests;
    public final RecyclerView rvRequests;
    public final TextView tvPlaceholderTitle;
    public final TextView tvPlaceholderSubtitle;

    protected RefreshTextBinding(View root) {
        // The cast makes a root that is not a LinearLayout fail at construction with
        // ClassCastException, before any lookup.
        this.root = (LinearLayout) root;
        this.ivLoader = root.findViewById(R.id.iv_loader);
        this.swipeContainerContactRequests = root.findViewById(R.id.swipe_container_contact_requests);
        this.rvRequests = root.findViewById(R.id.rv_requests);
        this.tvPlaceholderTitle = root.findViewById(R.id.tv_placeholder_title);
        this.tvPlaceholderSubtitle = root.findViewById(R.id.tv_placeholder_subtitle);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
