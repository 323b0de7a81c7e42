/*
 * Connects AccountActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it, stores it in the matching activity field, and installs click listeners for logout,
 * change password and change profile picture. The clicked views are kept so unbind can detach
 * their listeners. unbind also nulls every activity field and may run only once. A view missing
 * from the layout makes the constructor's lookup throw, so it must run after setContentView.
 */
package com.velvifen.profile.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvifen.profile.ui.change_password.ChangePasswordActivity;
import com.google.android.material.textview.MaterialTextView;

import app.util.AppUtils;
import app.modules.profile.R;

public class AccountActivity_ViewBinding implements Unbinder {
  public AccountActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The two view fields below serve the
   * same purpose.
   */
  public View logoutButton;

  public View changePasswordButton;

  public View changeProfilePictureButton;

  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This id comes from the common module's R class rather than this module's R class.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, app.modules.common.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_account_first_name, "field 'etFirstName'", AppCompatEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_account_last_name, "field 'etLastName'", AppCompatEditText.class);
    target.etMobileNum = Utils.findRequiredViewAsType(source, R.id.et_account_mobile_number, "field 'etMobileNum'", AppCompatEditText.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_account_email_address, "field 'etEmailAddress'", AppCompatEditText.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_account_birthday, "field 'etBirthday'", AppCompatEditText.class);
    target.etGender = Utils.findRequiredViewAsType(source, R.id.et_account_gender, "field 'etGender'", AppCompatEditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivCredits = Utils.findRequiredViewAsType(source, R.id.iv_credits, "field 'ivCredits'", ImageView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
    target.tvInitials = Utils.findRequiredViewAsType(source, R.id.tv_initials, "field 'tvInitials'", AppCompatTextView.class);
    target.tvEmailAddressState = Utils.findRequiredViewAsType(source, R.id.tv_account_email_address_state, "field 'tvEmailAddressState'", MaterialTextView.class);
    target.tvEmailAddressStateInstruction = Utils.findRequiredViewAsType(source, R.id.tv_account_email_address_state_instruction, "field 'tvEmailAddressStateInstruction'", MaterialTextView.class);
    target.llEmailAddressStateContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_email_address_state_container, "field 'llEmailAddressStateContainer'", LinearLayout.class);
    View view;
    // Logout asks for confirmation first. The dialog's button callback goes to confirmLogout,
    // which acts only on the positive button.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logoutClick'");
    logoutButton = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        AccountActivity activity = target;
        AppUtils.showConfirmDialog(activity,
            activity.getString(R.string.label_logout),
            activity.getString(R.string.confirm_logout),
            activity.getString(R.string.label_ok),
            activity.getString(R.string.label_cancel),
            (dialog, which) -> activity.confirmLogout(dialog, which));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onClickChangePassword'");
    changePasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Starts ChangePasswordActivity with no extras.
        target.startActivity(new Intent(target, ChangePasswordActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_profile_picture, "method 'showChangeProfileMenu'");
    changeProfilePictureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Runs the same permission check and menu flow as the activity's own handler for this
        // view.
        target.showChangeProfileMenu();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etMobileNum = null;
    target.etEmailAddress = null;
    target.etBirthday = null;
    target.etGender = null;
    target.swipeRefreshLayout = null;
    target.ivCredits = null;
    target.ivProfilePic = null;
    target.tvInitials = null;
    target.tvEmailAddressState = null;
    target.tvEmailAddressStateInstruction = null;
    target.llEmailAddressStateContainer = null;

    // The listeners capture the activity, so detaching them stops the views from holding it after
    // unbind.
    logoutButton.setOnClickListener(null);
    logoutButton = null;
    changePasswordButton.setOnClickListener(null);
    changePasswordButton = null;
    changeProfilePictureButton.setOnClickListener(null);
    changeProfilePictureButton = null;
  }
}
