/*
 * Binds the six view fields of a search-result view holder for Sharea posts to the views in its
 * item layout, and clears them again. The constructor looks up each view by id under the source
 * view and casts it to the field's type, failing if a view is absent. unbind drops the held target
 * first, so a second call throws, then nulls every field it set.
 */
package com.velvifen.home_ui.ui.searchpost.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.home_ui.R;

public class SearchShareaAdapter$SearchPostViewHolder_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run; a non-null value means the six fields currently point at views.
     */
    public SearchShareaAdapter.SearchPostViewHolder target;

    @UiThread
    public SearchShareaAdapter$SearchPostViewHolder_ViewBinding(
        SearchShareaAdapter.SearchPostViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type, with
        // the quoted field name in the message.
        target.tvUserInitials = Utils.findRequiredViewAsType(
            source,
            R.id.tv_search_sharea_feed_user_initials,
            "field 'tvUserInitials'",
            AppCompatTextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(
            source,
            R.id.tv_search_sharea_feed_user_full_name,
            "field 'tvUserName'",
            AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(
            source,
            R.id.tv_search_sharea_feed_date_time,
            "field 'tvTime'",
            AppCompatTextView.class);
        target.tvBody = Utils.findRequiredViewAsType(
            source,
            R.id.tv_search_sharea_post_body,
            "field 'tvBody'",
            AppCompatTextView.class);
        target.tvReadMore = Utils.findRequiredViewAsType(
            source,
            R.id.tv_search_sharea_readmore,
            "field 'tvReadMore'",
            AppCompatTextView.class);
        // The profile picture is looked up as AppCompatImageView, matching the holder field's type
        // rather than a plain ImageView.
        target.ivProfilePic = Utils.findRequiredViewAsType(
            source,
            R.id.iv_profile_pic,
            "field 'ivProfilePic'",
            AppCompatImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchShareaAdapter.SearchPostViewHolder target = this.target;
        // A repeated unbind lands here because the first call already nulled the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is released before the fields are nulled, so the state counts as unbound from
        // this point on.
        this.target = null;

        target.tvUserInitials = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.tvBody = null;
        target.tvReadMore = null;
        target.ivProfilePic = null;
    }
}
