/*
 * Inflates fragment_received_requests and lets RefreshListBinding's constructor bind the views, so
 * that layout must contain RefreshListBinding's ids and have a LinearLayout root.
 */
package com.velvifen.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.velvifen.kapp.R;

/**
 * View binding of fragment_received_requests (the views are those of RefreshListBinding).
 */
public final class FragmentReceivedRequestsBinding extends RefreshListBinding {

    private FragmentReceivedRequestsBinding(View root) {
        super(root);
    }

    public static FragmentReceivedRequestsBinding inflate(LayoutInflater inflater) {
        return new FragmentReceivedRequestsBinding(inflater.inflate(R.layout.fragment_received_requests, null, false));
    }
}
