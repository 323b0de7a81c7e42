/*
 * Wires RegisterProfileFragment's ten view fields to views found by id in the inflated layout. The
 * constructor fills the fields and unbind clears them again, so binding must happen before the
 * fragment touches its views.
 */
package com.velvifen.authentication_lib.ui.signup;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.resources.IdResources;

public class RegisterProfileFragment_ViewBinding implements Unbinder {
  public RegisterProfileFragment target;

  public RegisterProfileFragment_ViewBinding(RegisterProfileFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type. The quoted field name
    // labels that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, IdResources.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, IdResources.tv_mobile_number, "field 'tvMobileNumber'", MaterialTextView.class);
    target.tvFNameLbl = Utils.findRequiredViewAsType(source, IdResources.tv_first_name_lbl, "field 'tvFNameLbl'", MaterialTextView.class);
    target.tvLNameLbl = Utils.findRequiredViewAsType(source, IdResources.tv_last_name_lbl, "field 'tvLNameLbl'", MaterialTextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, IdResources.tv_error, "field 'tvError'", MaterialTextView.class);
    target.tilFirstName = Utils.findRequiredViewAsType(source, IdResources.til_first_name, "field 'tilFirstName'", TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, IdResources.et_first_name, "field 'etFirstName'", TextInputEditText.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, IdResources.til_last_name, "field 'tilLastName'", TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, IdResources.et_last_name, "field 'etLastName'", TextInputEditText.class);
    target.btnProceed = Utils.findRequiredViewAsType(source, IdResources.btn_proceed, "field 'btnProceed'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    RegisterProfileFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from the old layout.
    target.toolbar = null;
    target.tvMobileNumber = null;
    target.tvFNameLbl = null;
    target.tvLNameLbl = null;
    target.tvError = null;
    target.tilFirstName = null;
    target.etFirstName = null;
    target.tilLastName = null;
    target.etLastName = null;
    target.btnProceed = null;
  }
}
