/*
 * Inflates fragment_sent_requests and passes the root to RefreshTextBinding's constructor, which
 * binds its views; the layout's root must be a LinearLayout for that cast.
 */
package com.velvifen.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.velvifen.kapp.R;

/**
 * View binding of fragment_sent_requests (the views are those of RefreshTextBinding).
 */
public final class FragmentSentRequestsBinding extends RefreshTextBinding {

    private FragmentSentRequestsBinding(View root) {
        super(root);
    }

    public static FragmentSentRequestsBinding inflate(LayoutInflater inflater) {
        return new FragmentSentRequestsBinding(inflater.inflate(R.layout.fragment_sent_requests, null, false));
    }
}
