/*
 * Copies the eleven views from a root view into the activity's public fields, each looked up by id
 * and required to be present with the expected type, or the lookup throws. unbind() nulls those
 * fields and drops the activity reference, so a binding can be cleared only once; a second call
 * throws.
 */
package com.velvifen.sharea.ui.viewpost;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.resources5.ViewIds;

/**
 * One instance belongs to one activity for the lifetime of its views.
 */
public class ShareaDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); this is also the already-cleared check.
     */
    public ShareaDetailsActivity activity;

    /**
     * Must run after the layout is set, because each lookup fails if its view is missing from the
     * root.
     */
    public ShareaDetailsActivity_ViewBinding(ShareaDetailsActivity shareaDetailsActivity, View view) {
        this.activity = shareaDetailsActivity;
        shareaDetailsActivity.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        shareaDetailsActivity.tvToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(view, ViewIds.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
        shareaDetailsActivity.etComment = butterknife.internal.Utils.findRequiredViewAsType(view, ViewIds.et_comment, "field 'etComment'", TextInputEditText.class);
        shareaDetailsActivity.tilComment = butterknife.internal.Utils.findRequiredViewAsType(view, ViewIds.til_comment, "field 'tilComment'", TextInputLayout.class);
        shareaDetailsActivity.rvComments = butterknife.internal.Utils.findRequiredViewAsType(view, ViewIds.rv_comments, "field 'rvComments'", RecyclerView.class);
        shareaDetailsActivity.tvTnc = butterknife.internal.Utils.findRequiredViewAsType(view, ViewIds.tv_tnc, "field 'tvTnc'", TextView.class);
        shareaDetailsActivity.llMute = butterknife.internal.Utils.findRequiredViewAsType(view, ViewIds.view_mute, "field 'llMute'", LinearLayoutCompat.class);
        shareaDetailsActivity.pullToRefresh = butterknife.internal.Utils.findRequiredViewAsType(view, ViewIds.srl_post_unavailable, "field 'pullToRefresh'", SwipeRefreshLayout.class);
        shareaDetailsActivity.llPostUnavailable = butterknife.internal.Utils.findRequiredViewAsType(view, ViewIds.ll_post_unavailable, "field 'llPostUnavailable'", LinearLayoutCompat.class);
        shareaDetailsActivity.tvErrorTitle = butterknife.internal.Utils.findRequiredViewAsType(view, ViewIds.tv_error_title, "field 'tvErrorTitle'", MaterialTextView.class);
        shareaDetailsActivity.tvPullDownRefreshError = butterknife.internal.Utils.findRequiredViewAsType(view, ViewIds.tv_pull_down_refresh_error, "field 'tvPullDownRefreshError'", MaterialTextView.class);
    }

    @Override
    public void unbind() {
        ShareaDetailsActivity shareaDetailsActivity = this.activity;
        // A second unbind() finds the reference gone and throws instead of clearing the fields
        // again.
        if (shareaDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding stops pointing at
        // the activity even as it releases the views.
        this.activity = null;
        shareaDetailsActivity.toolbar = null;
        shareaDetailsActivity.tvToolbarTitle = null;
        shareaDetailsActivity.etComment = null;
        shareaDetailsActivity.tilComment = null;
        shareaDetailsActivity.rvComments = null;
        shareaDetailsActivity.tvTnc = null;
        shareaDetailsActivity.llMute = null;
        shareaDetailsActivity.pullToRefresh = null;
        shareaDetailsActivity.llPostUnavailable = null;
        shareaDetailsActivity.tvErrorTitle = null;
        shareaDetailsActivity.tvPullDownRefreshError = null;
    }
}
