/*
 * Wires LoginExistingFragment to its inflated view. Each required view is looked up by id, cast
 * and stored in the fragment's public fields, and click listeners are attached to the two eye
 * icons, the login button and the create-account link. The login listener validates the password,
 * opens the fragment's progressDialog, and sends the formatted mobile number and password to the
 * shared LoginRepository. The result comes back through the fragment's ResetPasswordViewModel. The
 * four clickable views are also kept here so that unbind can detach their listeners and clear
 * every reference.
 */
package com.velvifen.authentication_lib.ui.login;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import app.shared.auth.ColorResources;
import app.resources.IdResources;
import app.shared.auth.StringResources;
import app.auth.repository.LoginRepository;
import app.auth.viewmodel.ResetPasswordViewModel;
import app.util.AppUtils;
import app.util.TextFormatter;
import app.ui.dialog.MessageDialogFragment;

import butterknife.internal.DebouncingOnClickListener;
import androidx.core.content.ContextCompat;
import butterknife.internal.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LoginExistingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public LoginExistingFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  public View hidePasswordView;
  public View showPasswordView;
  public View loginButtonView;
  public View createAccountView;

  public LoginExistingFragment_ViewBinding(final LoginExistingFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    view = Utils.findRequiredViewAsType(source, IdResources.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar = (Toolbar) view;
    view = Utils.findRequiredViewAsType(source, IdResources.tv_mobile_exist, "field 'tvMobileExistLabel'", AppCompatTextView.class);
    target.tvMobileExistLabel = (AppCompatTextView) view;
    view = Utils.findRequiredViewAsType(source, IdResources.tv_password_label, "field 'tvPasswordLabel'", AppCompatTextView.class);
    target.tvPasswordLabel = (AppCompatTextView) view;
    view = Utils.findRequiredViewAsType(source, IdResources.et_password, "field 'etPassword'", AppCompatEditText.class);
    target.etPassword = (AppCompatEditText) view;
    // The eye icons are found as plain Views first, so the same view can be cast into the field
    // and also given a click listener.
    view = Utils.findRequiredView(source, IdResources.btn_hide_password, "field 'btnPasswordHide' and method 'onClickHidePassword'");
    target.btnPasswordHide = Utils.castView(view, IdResources.btn_hide_password, "field 'btnPasswordHide'", AppCompatImageView.class);
    hidePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clicking the hide icon reveals the password; the show icon below does the reverse.
        target.togglePasswordVisibility(true);
      }
    });
    view = Utils.findRequiredView(source, IdResources.btn_show_password, "field 'btnPasswordShow' and method 'onClickShowPassword'");
    target.btnPasswordShow = Utils.castView(view, IdResources.btn_show_password, "field 'btnPasswordShow'", AppCompatImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.togglePasswordVisibility(false);
      }
    });
    view = Utils.findRequiredViewAsType(source, IdResources.tv_password_error, "field 'tvErrorLabel'", AppCompatTextView.class);
    target.tvErrorLabel = (AppCompatTextView) view;
    view = Utils.findRequiredView(source, IdResources.btn_login_existing, "field 'btnLogin' and method 'onClickLogin'");
    target.btnLogin = Utils.castView(view, IdResources.btn_login_existing, "field 'btnLogin'", FrameLayout.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        LoginExistingFragment fragment = target;
        // Formatted on each click from the number stored in onViewCreated; this formatted value,
        // not the raw argument, is sent as the login id.
        String platformId = TextFormatter.formatMobileNumber(fragment.mobileNumber);
        EditText etPassword = fragment.etPassword;
        TextView tvPasswordLabel = fragment.tvPasswordLabel;
        boolean allGood;
        // Only a completely empty field fails this check.
        if (etPassword.getText().toString().equals("")) {
          fragment.markFieldError(etPassword, tvPasswordLabel);
          allGood = false;
        } else {
          // A non-empty password resets the field and label to the normal colour, undoing any
          // earlier error tint.
          etPassword.getBackground()
              .setColorFilter(fragment.getResources().getColor(ColorResources.outer_space), PorterDuff.Mode.SRC_ATOP);
          tvPasswordLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), ColorResources.outer_space));
          allGood = true;
        }

        if (allGood) {
          // Old error text is hidden and cleared before the request, so a stale message is not
          // shown during the new attempt.
          fragment.tvErrorLabel.setVisibility(View.INVISIBLE);
          fragment.tvErrorLabel.setText("");
          // Stored on the fragment because the fragment's observers dismiss it when the view model
          // reports success or an error.
          fragment.progressDialog = new MessageDialogFragment("", "", true);
          fragment.progressDialog.show(fragment.getParentFragmentManager(), "LoginExisting");

          ResetPasswordViewModel viewModel = fragment.viewModel;
          String password = fragment.etPassword.getText().toString();
          CompositeDisposable disposables = viewModel.disposables;
          // The repository is created on first use and then shared through the static field by
          // later login calls, including those from LoginFragment.
          if (LoginRepository.instance == null) {
            LoginRepository.instance = new LoginRepository();
          }
          // The request runs on the io scheduler and its completion or error is delivered on the
          // main thread; the Disposable goes into the view model's CompositeDisposable so it is
          // disposed together with the rest of that set.
          disposables.add(LoginRepository.instance.login(platformId, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(() -> viewModel.onSuccess(), throwable -> viewModel.onError(throwable)));
        } else {
          // A blank password is reported both inline and as a long toast, and no request is sent.
          fragment.tvErrorLabel.setVisibility(View.VISIBLE);
          fragment.tvErrorLabel.setText(fragment.getString(StringResources.error_login_blank));
          AppUtils.showToast(fragment.requireContext(), fragment.getResources().getString(StringResources.error_login_blank), Toast.LENGTH_LONG, false);
        }
      }
    });
    view = Utils.findRequiredView(source, IdResources.tv_create_new_account, "method 'onClickCreateNewAccount'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        LoginExistingFragment fragment = target;
        Bundle bundle = new Bundle();
        // The create-account path passes the same raw mobile number forward, under the key it was
        // received with.
        bundle.putString("key_mobile_number", fragment.mobileNumber);
        // navigateIfCurrent is given this screen's destination id alongside the sign-up action.
        AppUtils.navigateIfCurrent(fragment.requireView(), bundle, IdResources.action_to_mobile_sign_up, IdResources.fragment_login_existing);
      }
    });
  }

  @Override
  public void unbind() {
    LoginExistingFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it holds no views after its view is gone.
    target.toolbar = null;
    target.tvMobileExistLabel = null;
    target.tvPasswordLabel = null;
    target.etPassword = null;
    target.btnPasswordHide = null;
    target.btnPasswordShow = null;
    target.tvErrorLabel = null;
    target.btnLogin = null;

    // Listeners are removed before the views are dropped, so the anonymous listeners, which hold
    // target, stop referencing the fragment.
    hidePasswordView.setOnClickListener(null);
    hidePasswordView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
