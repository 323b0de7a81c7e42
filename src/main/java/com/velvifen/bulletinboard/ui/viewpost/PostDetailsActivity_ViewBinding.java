/*
 * Finds each of the activity's ten bound views in a source view and stores it in the matching
 * field, then clears all ten on unbind.
 */
package com.velvifen.bulletinboard.ui.viewpost;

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

import app.common.bulletin.ViewIds;
import app.common.resources.ResourcesViewIds;

public class PostDetailsActivity_ViewBinding implements Unbinder {
  public PostDetailsActivity target;

  /**
   * Each lookup requires a view with that id and class; the quoted field name goes into the error
   * ButterKnife raises when the view is missing or of another type.
   */
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, ResourcesViewIds.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.rvComments = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.etComment = butterknife.internal.Utils.findRequiredViewAsType(source, ResourcesViewIds.et_comment, "field 'etComment'", TextInputEditText.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.tilComment = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.til_comment, "field 'tilComment'", TextInputLayout.class);
    target.tvTnc = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tv_tnc, "field 'tvTnc'", TextView.class);
    target.llMute = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.view_mute, "field 'llMute'", LinearLayoutCompat.class);
    target.pullToRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.srl_post_unavailable, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.llPostUnavailable = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.ll_post_unavailable, "field 'llPostUnavailable'", LinearLayoutCompat.class);
    target.tvPullToRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tv_pull_to_refresh, "field 'tvPullToRefresh'", MaterialTextView.class);
  }

  /**
   * A second unbind throws because the target was cleared on the first call; setting each field to
   * null drops the activity's references to the views.
   */
  @Override
  public void unbind() {
    PostDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvComments = null;
    target.etComment = null;
    target.toolbar = null;
    target.tilComment = null;
    target.tvTnc = null;
    target.llMute = null;
    target.pullToRefresh = null;
    target.llPostUnavailable = null;
    target.tvPullToRefresh = null;
  }
}
