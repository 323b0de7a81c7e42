/*
 * Fills in the activity's bound view fields by finding each id in the given root view, and sets
 * them back to null on unbind. Every lookup is required, so a layout missing one of these ids, or
 * holding a view of another type, fails while the binding is being built.
 */
package com.velvifen.messaging.ui.contact_selection;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.ui_lib.ui.LoadingView;

import app.lib.messaging.R;

@SuppressWarnings("JavaDoc")
public class GroupChatContactSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null marks the bindings as cleared.
   */
  public GroupChatContactSelectionActivity target;

  public GroupChatContactSelectionActivity_ViewBinding(
          GroupChatContactSelectionActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.rvSelectedContacts = Utils.findRequiredViewAsType(source, R.id.rv_selected_contacts, "field 'rvSelectedContacts'", RecyclerView.class);
    target.lvLoadingView = Utils.findRequiredViewAsType(source, R.id.lv_loading_view, "field 'lvLoadingView'", LoadingView.class);
    // This view is kept as a plain View, with no type check.
    target.mNoContactGroup = Utils.findRequiredView(source, R.id.no_contact_group, "field 'mNoContactGroup'");
  }

  @Override
  public void unbind() {
    GroupChatContactSelectionActivity target = this.target;
    // Unbinding a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.rvContacts = null;
    target.rvSelectedContacts = null;
    target.lvLoadingView = null;
    target.mNoContactGroup = null;
  }
}
