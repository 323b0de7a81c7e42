/*
 * Sets ShareaFragment's three view fields by id from the inflated root and clears them again in
 * unbind. A second unbind throws, because the stored fragment is nulled on the first.
 */
package com.velvifen.sharea.ui.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resources5.ViewIds;

public class ShareaFragment_ViewBinding implements Unbinder {

    public ShareaFragment fragment;

    public ShareaFragment_ViewBinding(ShareaFragment target, View source) {
        this.fragment = target;
        // findRequiredViewAsType fails when the id is missing or of another type; the quoted
        // description names the field in that error.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_container_sharea_feed, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvShareaFeed = Utils.findRequiredViewAsType(source, ViewIds.rv_sharea_feed, "field 'rvShareaFeed'",
                RecyclerView.class);
        target.loadMoreSpinner = Utils.findRequiredViewAsType(source, ViewIds.iv_sharea_feed_load_morespinner, "field 'loadMoreSpinner'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareaFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first marks the bindings as cleared for any later call.
        fragment = null;
        target.mSwipeRefreshLayout = null;
        target.rvShareaFeed = null;
        target.loadMoreSpinner = null;
    }
}
