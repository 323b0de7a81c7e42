/*
 * Binds LoginFragment to its views and attaches click listeners to the login button, the
 * forgot-password link and the sign-up link. The login listener validates both fields through the
 * fragment, normalises the name, opens the fragment's loadingDialog and sends the credentials to
 * the shared LoginRepository. The result is routed back through the fragment's PinErrorViewModel.
 * The other two listeners navigate away from this screen, and unbind detaches every listener and
 * nulls the fragment's view fields.
 */
package com.velvifen.authentication_lib.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.IdResources;
import app.shared.auth.StringResources;
import app.auth.repository.LoginRepository;
import app.auth.viewmodel.PinErrorViewModel;
import app.util.AppUtils;
import app.util.StringUtil;
import app.ui.dialog.MessageDialogFragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second call finds it null and throws.
   */
  public LoginFragment target;

  public View loginButtonView;
  public View forgotPasswordView;
  public View signUpView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredViewAsType(source,IdResources.toolbar,"field 'toolbar'",Toolbar.class);
    target.toolbar = (Toolbar) view;
    view = Utils.findRequiredViewAsType(source,IdResources.et_kapamilya_name,"field 'editTextKapName'",TextInputEditText.class);
    target.editTextKapName = (TextInputEditText) view;
    view = Utils.findRequiredViewAsType(source,IdResources.et_password,"field 'editTextPassword'",TextInputEditText.class);
    target.editTextPassword = (TextInputEditText) view;
    view = Utils.findRequiredViewAsType(source,IdResources.tv_kap_name_lbl,"field 'tvKnameLbl'",AppCompatTextView.class);
    target.tvKnameLbl = (AppCompatTextView) view;
    view = Utils.findRequiredViewAsType(source,IdResources.tv_pass_lbl,"field 'tvPassLbl'",AppCompatTextView.class);
    target.tvPassLbl = (AppCompatTextView) view;
    view = Utils.findRequiredViewAsType(source,IdResources.tv_login_error,"field 'tvLoginError'",AppCompatTextView.class);
    target.tvLoginError = (AppCompatTextView) view;
    view = Utils.findRequiredViewAsType(source,IdResources.ll_sign_up_container,"field 'llSignUpContainer'",LinearLayout.class);
    target.llSignUpContainer = (LinearLayout) view;
    view = Utils.findRequiredView(source,IdResources.btn_login,"field 'btnLogin' and method 'onClickLogin'");
    target.btnLogin = Utils.castView(view,IdResources.btn_login,"field 'btnLogin'",FrameLayout.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        LoginFragment fragment = target;
        // Both fields are validated before the results are combined, so each gets its own error or
        // normal tint even when the other is empty.
        boolean nameValid = fragment.validateField(fragment.editTextKapName, fragment.tvKnameLbl);
        boolean passwordValid = fragment.validateField(fragment.editTextPassword, fragment.tvPassLbl);

        if (nameValid && passwordValid) {
          // The name is sent trimmed, while the password is sent exactly as typed.
          String platformId = fragment.editTextKapName.getText().toString().trim();
          // An all-digit name that StringUtil.isMobileNumber accepts loses its first character,
          // e.g. if 0123 were accepted it would be sent as 123; a name containing letters is sent
          // unchanged.
          if (TextUtils.isDigitsOnly(platformId) && StringUtil.isMobileNumber(platformId)) {
            platformId = "" + platformId.substring(1);
          }

          // Stored on the fragment so its observers can dismiss it when the result arrives.
          fragment.loadingDialog = new MessageDialogFragment("", "", true);
          fragment.loadingDialog.show(fragment.getParentFragmentManager(), "Login");

          PinErrorViewModel viewModel = fragment.viewModel;
          String password = fragment.editTextPassword.getText().toString();
          CompositeDisposable disposables = viewModel.disposables;
          // The repository is created on first use and shared through the static field with other
          // login calls.
          if (LoginRepository.instance == null) {
            LoginRepository.instance = new LoginRepository();
          }
          // Runs on the io scheduler and delivers completion or error on the main thread; the
          // Disposable is held in the view model's CompositeDisposable.
          disposables.add(LoginRepository.instance.login(platformId, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(() -> viewModel.onSuccess(), throwable -> viewModel.onError(throwable)));
        } else {
          // Only the inline message is shown here; no toast is raised for blank input.
          fragment.tvLoginError.setVisibility(View.VISIBLE);
          fragment.tvLoginError.setText(fragment.getString(StringResources.error_login_blank));
        }
      }
    });
    view = Utils.findRequiredView(source,IdResources.tv_btn_forgot_password,"field 'tvBtnForgotPassword' and method 'onClickForgotPassword'");
    target.tvBtnForgotPassword = Utils.castView(view,IdResources.tv_btn_forgot_password,"field 'tvBtnForgotPassword'",AppCompatTextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        LoginFragment fragment = target;
        // Navigates first, then clears both fields; clearing fires textWatcher, which disables the
        // login button again.
        AppUtils.navigateIfCurrent(fragment.requireView(), null, IdResources.action_to_nav_reset_password, IdResources.fragment_login);
        fragment.editTextKapName.getText().clear();
        fragment.editTextPassword.getText().clear();
      }
    });
    view = Utils.findRequiredView(source,IdResources.tv_btn_sign_up,"method 'signUpOnClick'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        LoginFragment fragment = target;
        Bundle bundle = new Bundle();
        // The flag is stored under a key read from a string resource, so the receiving screen must
        // read it with the same resource.
        bundle.putBoolean(fragment.getString(StringResources.key_login_in_back_stack), true);
        AppUtils.navigateIfCurrent(fragment.requireView(), bundle, IdResources.action_to_nav_sign_up, IdResources.fragment_login);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editTextKapName = null;
    target.editTextPassword = null;
    target.tvKnameLbl = null;
    target.tvPassLbl = null;
    target.tvLoginError = null;
    target.llSignUpContainer = null;
    target.btnLogin = null;
    target.tvBtnForgotPassword = null;

    // Listeners are removed so the anonymous listeners, which hold target, no longer keep the
    // fragment reachable from these views.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
