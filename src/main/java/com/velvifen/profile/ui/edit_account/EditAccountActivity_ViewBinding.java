/*
 * Connects EditAccountActivity to its layout by looking up each view, storing it in the activity's
 * public fields, and attaching click listeners to the six account fields. The constructor must run
 * before any of those fields are used. The name and last-name fields call onClickEditName, while
 * the mobile, email and gender fields open their edit screens directly for a result using the
 * activity's request codes. unbind reverses this work: it clears the fields, removes the listeners
 * and drops its own references, and it may be called only once.
 */
package com.velvifen.profile.ui.edit_account;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.velvifen.profile.ui.edit_account.edit_gender.EditGenderActivity;
import com.velvifen.profile.ui.edit_account.email.EditEmailActivity;
import com.velvifen.profile.ui.edit_account.mobile_number.EditMobileNumberActivity;
import com.google.android.material.textview.MaterialTextView;

import app.main.profile.ViewIds;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditAccountActivity_ViewBinding implements Unbinder {
  public EditAccountActivity target;

  /**
   * Each clicked view is kept here so unbind can detach its listener later.
   */
  public View view2131296360;

  public View view2131296361;

  public View view2131296362;

  public View view2131296359;

  public View view2131296363;

  public View view2131296357;

  public EditAccountActivity_ViewBinding(final EditAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has a different type,
    // so a layout mismatch fails at binding rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, app.main.common.ViewIds.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, ViewIds.et_edit_account_first_name, "field 'etFirstName' and method 'onClickEditName'");
    target.etFirstName = Utils.castView(view, ViewIds.et_edit_account_first_name, "field 'etFirstName'", AppCompatEditText.class);
    view2131296360 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap does not start the edit
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditName();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.et_edit_account_last_name, "field 'etLastName' and method 'onClickEditName'");
    target.etLastName = Utils.castView(view, ViewIds.et_edit_account_last_name, "field 'etLastName'", AppCompatEditText.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditName();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.et_edit_account_mobile_number, "field 'etMobileNum' and method 'onClickMobileNumber'");
    target.etMobileNum = Utils.castView(view, ViewIds.et_edit_account_mobile_number, "field 'etMobileNum'", AppCompatEditText.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // As with the name fields, the edit screen opens only when a number is already shown. The
        // extra carries the cached account's number.
        if (!target.etMobileNum.getText().toString().isEmpty()) {
          Intent intent = new Intent(target, EditMobileNumberActivity.class);
          intent.putExtra("key_mobile_number", target.account.getMobileNumber());
          target.startActivityForResult(intent, EditAccountActivity.EDIT_MOBILE_NUMBER);
        }
      }
    });
    view = Utils.findRequiredView(source, ViewIds.et_edit_account_email_address, "field 'etEmailAddress' and method 'onClickEmailAddress'");
    target.etEmailAddress = Utils.castView(view, ViewIds.et_edit_account_email_address, "field 'etEmailAddress'", AppCompatEditText.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the mobile field, this opens without checking the field text. It reads
        // target.account directly, so the account must be loaded first.
        Intent intent = new Intent(target, EditEmailActivity.class);
        intent.putExtra("key_email_address", target.account.getEmailAddress());
        target.startActivityForResult(intent, EditAccountActivity.EDIT_EMAIL_ADDRESS);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.et_edit_account_birthday, "field 'etBirthday' and method 'onClickBday'");
    target.etBirthday = Utils.castView(view, ViewIds.et_edit_account_birthday, "field 'etBirthday'", AppCompatEditText.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clicking the birthday does nothing.
      }
    });
    view = Utils.findRequiredView(source, ViewIds.et_edit_account_gender, "field 'etGender' and method 'onClickgender'");
    target.etGender = Utils.castView(view, ViewIds.et_edit_account_gender, "field 'etGender'", AppCompatEditText.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only the gender id is sent. The edit screen returns both a label and an id, which
        // onActivityResult stores.
        Intent intent = new Intent(target, EditGenderActivity.class);
        intent.putExtra("key_gender_id", target.account.getGenderId());
        target.startActivityForResult(intent, EditAccountActivity.EDIT_GENDER);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.srl_edit_account_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmailAddressState = Utils.findRequiredViewAsType(source, ViewIds.tv_edit_account_email_address_state, "field 'tvEmailAddressState'", MaterialTextView.class);
    target.tvEmailAddressStateInstruction = Utils.findRequiredViewAsType(source, ViewIds.tv_edit_account_email_address_state_instruction, "field 'tvEmailAddressStateInstruction'", MaterialTextView.class);
    target.llEmailAddressStateContainer = Utils.findRequiredViewAsType(source, ViewIds.ll_edit_account_email_address_state_container, "field 'llEmailAddressStateContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditAccountActivity target = this.target;
    // Clearing target before the rest makes a second call fail here instead of nulling fields
    // twice.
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
    target.tvEmailAddressState = null;
    target.tvEmailAddressStateInstruction = null;

    // Removing each listener stops a late click from calling into the activity after its views are
    // cleared.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
