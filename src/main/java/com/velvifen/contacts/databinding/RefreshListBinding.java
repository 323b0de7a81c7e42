/*
 * Base binding that finds six child views by id under a LinearLayout root in a protected
 * constructor. It has no inflate, so instances come from a subclass that inflates a layout and
 * passes the root up.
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
 * Views of fragment_received_requests: the received-requests list with its refresh, loaders,
 * empty text and error placeholder. FragmentReceivedRequestsBinding inflates it.
 */
public class RefreshListBinding implements ViewBinding {
    /**
     * The fields are public and final, so callers read them directly and they stay fixed to the
     * bound tree.
     */
    public final LinearLayout root;
    public final ImageView ivLoadMore;
    public final ImageView ivLoadingView;
    public final LinearLayout llPlaceholderError;
    public final SwipeRefreshLayout swipeContainerContactRequests;
    public final RecyclerView rvRequests;
    public final TextView tvNoContactRequest;

    protected RefreshListBinding(View root) {
        this.root = (LinearLayout) root;
        this.ivLoadMore = root.findViewById(R.id.iv_load_more);
        this.ivLoadingView = root.findViewById(R.id.iv_loading_view);
        this.llPlaceholderError = root.findViewById(R.id.ll_placeholder_error);
        this.swipeContainerContactRequests = root.findViewById(R.id.swipe_container_contact_requests);
        // rv_requests and swipe_container_contact_requests are the same ids RefreshTextBinding
        // looks up, so both bindings name these two views alike.
        this.rvRequests = root.findViewById(R.id.rv_requests);
        this.tvNoContactRequest = root.findViewById(R.id.tv_no_contact_request);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
