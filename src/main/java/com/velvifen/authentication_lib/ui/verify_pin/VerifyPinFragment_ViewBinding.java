/*
 * Fills the fragment's seven @BindView fields by looking each id up in the given root view and
 * casting it to the field's type. unbind nulls them again so the fragment keeps no views.
 */
package com.velvifen.authentication_lib.ui.verify_pin;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvifen.ui_lib.ui.PinView;
import com.google.android.material.button.MaterialButton;

import app.lib.auth.R;

public class VerifyPinFragment_ViewBinding implements Unbinder {
  public VerifyPinFragment target;

  @UiThread
  public VerifyPinFragment_ViewBinding(VerifyPinFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVerifMsg = Utils.findRequiredViewAsType(source, R.id.tv_verify_masked_number, "field 'tvVerifMsg'", AppCompatTextView.class);
    target.tvOtpStatus = Utils.findRequiredViewAsType(source, R.id.tv_otp_status, "field 'tvOtpStatus'", AppCompatTextView.class);
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etOtp'", PinView.class);
    target.llResendContainer = Utils.findRequiredViewAsType(source, R.id.ll_resend_container, "field 'llResendContainer'", LinearLayout.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_sign_up_verify_otp, "field 'btnVerify'", MaterialButton.class);
    target.btnResendOTP = Utils.findRequiredViewAsType(source, R.id.tv_resend_pin, "field 'btnResendOTP'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    VerifyPinFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the null check above catches any later call.
    this.target = null;

    target.toolbar = null;
    target.tvVerifMsg = null;
    target.tvOtpStatus = null;
    target.etOtp = null;
    target.llResendContainer = null;
    target.btnVerify = null;
    target.btnResendOTP = null;
  }
}
