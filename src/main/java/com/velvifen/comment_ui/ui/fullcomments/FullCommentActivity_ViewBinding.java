/*
 * Connects the activity's view fields to views found by id under a given root, and clears them
 * again. The constructor looks up each view as a required view of the expected type and stores it
 * on the activity. unbind nulls every field and may run once per binding.
 */
package com.velvifen.comment_ui.ui.fullcomments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.core.resources.Ids;

public class FullCommentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private FullCommentActivity target;

    public FullCommentActivity_ViewBinding(FullCommentActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has another type;
        // the quoted field name is used in that failure message.
        target.mToolbar = Utils.findRequiredViewAsType(source, Ids.toolbar, "field 'mToolbar'", Toolbar.class);
        target.rvComments = Utils.findRequiredViewAsType(source, Ids.rv_comments, "field 'rvComments'", RecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, Ids.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
        target.tilComment = Utils.findRequiredViewAsType(source, Ids.til_comment, "field 'tilComment'", TextInputLayout.class);
        target.tvTnc = Utils.findRequiredViewAsType(source, Ids.tv_tnc, "field 'tvTnc'", TextView.class);
        target.llMute = Utils.findRequiredViewAsType(source, Ids.view_mute, "field 'llMute'", LinearLayoutCompat.class);
        target.etComment = Utils.findRequiredViewAsType(source, Ids.et_comment, "field 'etComment'", TextInputEditText.class);
        target.tvPostUnavailable = Utils.findRequiredViewAsType(source, Ids.tv_post_unavailable, "field 'tvPostUnavailable'", MaterialTextView.class);
    }

    @Override
    public void unbind() {
        FullCommentActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so they are not used
        // after the binding is cleared.
        target.mToolbar = null;
        target.rvComments = null;
        target.tvToolbarTitle = null;
        target.tilComment = null;
        target.tvTnc = null;
        target.llMute = null;
        target.etComment = null;
        target.tvPostUnavailable = null;
    }
}
