/*
 * Connects SharePostActivity's view fields to the views of its inflated layout, and later releases
 * them. The constructor finds each child of source by id, checks its class and stores it in the
 * matching public field of the activity. unbind drops the reference to the activity, sets each of
 * those fields back to null, and throws if it is called a second time.
 */
package com.velvifen.messaging.ui.share_post;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.ui_lib.ui.MonsterratEditText;
import com.velvifen.ui_lib.ui.MonsterratTextView;
import com.velvifen.ui_lib.ui.SearchView;

import app.resource.ids.ViewIds;

public class SharePostActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null once unbind has run, which is how a repeat
   * call is detected.
   */
  public SharePostActivity target;

  /**
   * Each lookup throws if its id is absent from source or the view is of another class, and the
   * quoted field name appears in the message. Binding therefore stops at the first absent or
   * mistyped view of these twenty-three, rather than leaving that field null and going on.
   */
  public SharePostActivity_ViewBinding(SharePostActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'mToolbar'", Toolbar.class);
    target.llLoading = Utils.findRequiredViewAsType(source, ViewIds.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.ivLoader = Utils.findRequiredViewAsType(source, ViewIds.iv_loader, "field 'ivLoader'", ImageView.class);
    target.llBulletinContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_bulletin_container, "field 'llBulletinContainer'", LinearLayoutCompat.class);
    target.imgViewCategory = Utils.findRequiredViewAsType(source, ViewIds.iv_category, "field 'imgViewCategory'", ImageView.class);
    target.txtViewCategory = Utils.findRequiredViewAsType(source, ViewIds.tv_category, "field 'txtViewCategory'", AppCompatTextView.class);
    target.txtViewTime = Utils.findRequiredViewAsType(source, ViewIds.tv_time, "field 'txtViewTime'", AppCompatTextView.class);
    target.txtViewContent = Utils.findRequiredViewAsType(source, ViewIds.tv_content, "field 'txtViewContent'", AppCompatTextView.class);
    target.txtViewSource = Utils.findRequiredViewAsType(source, ViewIds.tv_source, "field 'txtViewSource'", AppCompatTextView.class);
    // The contact list, which gets its layout manager, divider and adapter in the activity's
    // onCreate.
    target.rvRecentContacts = Utils.findRequiredViewAsType(source, ViewIds.rv_contacts, "field 'rvRecentContacts'", RecyclerView.class);
    target.llCommunityContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_community_container, "field 'llCommunityContainer'", LinearLayoutCompat.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, ViewIds.tv_sharea_feed_user_initials, "field 'tvAvatar'", AppCompatTextView.class);
    target.tvUserFullName = Utils.findRequiredViewAsType(source, ViewIds.tv_sharea_feed_user_full_name, "field 'tvUserFullName'", AppCompatTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, ViewIds.tv_sharea_feed_date_time, "field 'tvDateTime'", AppCompatTextView.class);
    target.tvPostBody = Utils.findRequiredViewAsType(source, ViewIds.tv_sharea_post_body, "field 'tvPostBody'", AppCompatTextView.class);
    // Message field whose trimmed text is sent along with the post when a contact is tapped.
    target.editText_message = Utils.findRequiredViewAsType(source, ViewIds.et_message, "field 'editText_message'", MonsterratEditText.class);
    // Search field whose keyboard search action and clear button drive contact searches.
    target.searchView_contacts = Utils.findRequiredViewAsType(source, ViewIds.searchview_share_post_contacts, "field 'searchView_contacts'", SearchView.class);
    // Placeholder container shown by the showEmptyState observer; showPlaceholder fills its title
    // and description.
    target.llPlaceHolder = Utils.findRequiredViewAsType(source, ViewIds.ll_container_placeholder_message, "field 'llPlaceHolder'", LinearLayout.class);
    target.tvPlaceHolderTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_placeholder_title, "field 'tvPlaceHolderTitle'", MonsterratTextView.class);
    target.tvPlaceHolderDescription = Utils.findRequiredViewAsType(source, ViewIds.tv_placeholder_description, "field 'tvPlaceHolderDescription'", MonsterratTextView.class);
    target.tvLabelRecent = Utils.findRequiredViewAsType(source, ViewIds.tv_shared_post_list_recent, "field 'tvLabelRecent'", AppCompatTextView.class);
    target.loadMoreSpinner = Utils.findRequiredViewAsType(source, ViewIds.iv_load_more, "field 'loadMoreSpinner'", ImageView.class);
    // Profile picture for the community post preview, loaded in onPostCreate with tvAvatar as its
    // placeholder.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, ViewIds.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SharePostActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail at once
    // instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference so the activity object no longer holds the views after unbind.
    target.mToolbar = null;
    target.llLoading = null;
    target.ivLoader = null;
    target.llBulletinContainer = null;
    target.imgViewCategory = null;
    target.txtViewCategory = null;
    target.txtViewTime = null;
    target.txtViewContent = null;
    target.txtViewSource = null;
    target.rvRecentContacts = null;
    target.llCommunityContainer = null;
    target.tvAvatar = null;
    target.tvUserFullName = null;
    target.tvDateTime = null;
    target.tvPostBody = null;
    target.editText_message = null;
    target.searchView_contacts = null;
    target.llPlaceHolder = null;
    target.tvPlaceHolderTitle = null;
    target.tvPlaceHolderDescription = null;
    target.tvLabelRecent = null;
    target.loadMoreSpinner = null;
    target.ivProfilePic = null;
  }
}
