/*
 * Binds the five view fields of a bulletin search-result view holder to the views in its item
 * layout, and clears them again. The constructor looks up each view by id under the given source
 * view and casts it to the field's type. unbind drops the held target first, so a second call
 * fails, and then nulls every field it set.
 */
package com.velvifen.home_ui.ui.searchpost.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.home_ui.R;

public class SearchPostAdapter$SearchPostViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null only while the bindings are live; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    public SearchPostAdapter.SearchPostViewHolder target;

    @UiThread
    public SearchPostAdapter$SearchPostViewHolder_ViewBinding(
        SearchPostAdapter.SearchPostViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class; the quoted text names the field in that error.
        target.ivCategory = Utils.findRequiredViewAsType(
            source,
            R.id.iv_category,
            "field 'ivCategory'",
            ImageView.class);
        target.tvCategory = Utils.findRequiredViewAsType(
            source,
            R.id.tv_category,
            "field 'tvCategory'",
            AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(
            source,
            R.id.tv_time,
            "field 'tvTime'",
            AppCompatTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(
            source,
            R.id.tv_title,
            "field 'tvTitle'",
            AppCompatTextView.class);
        target.tvSource = Utils.findRequiredViewAsType(
            source,
            R.id.tv_source,
            "field 'tvSource'",
            AppCompatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchPostAdapter.SearchPostViewHolder target = this.target;
        // A second unbind on the same binding reaches this branch because the first one cleared
        // the target below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the state counts as unbound even though the
        // field clearing follows.
        this.target = null;

        target.ivCategory = null;
        target.tvCategory = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvSource = null;
    }
}
