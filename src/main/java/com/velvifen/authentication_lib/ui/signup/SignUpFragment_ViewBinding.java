/*
 * Binds SignUpFragment's four view fields and attaches the login button's click handling. The
 * handler sends the user back to an existing login screen, or to a new one, depending on an
 * argument flag. unbind reverses the binding and detaches the listener.
 */
package com.velvifen.authentication_lib.ui.signup;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.IdResources;
import app.lib.auth.StringResources;
import app.util.AppUtils;
import androidx.navigation.Navigation;

public class SignUpFragment_ViewBinding implements Unbinder {
  public SignUpFragment target;

  /**
   * The login button is kept in a field so that unbind can remove its listener.
   */
  public View loginButton;

  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, IdResources.toolbar, "field 'toolbar'", Toolbar.class);
    target.tilMobileNumber = Utils.findRequiredViewAsType(source, IdResources.til_mobile_number, "field 'tilMobileNumber'", TextInputLayout.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, IdResources.et_mobile_number, "field 'etMobileNumber'", TextInputEditText.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, IdResources.btn_sign_up, "field 'btnSignUp'", MaterialButton.class);
    loginButton = Utils.findRequiredView(source, IdResources.btn_login, "method 'clickSignIn'");
    // The debouncing listener collapses rapid repeated taps into a single navigation.
    loginButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The flag defaults to false when absent. When it is true, navigateUp returns to a login
        // screen already on the stack. When it is false, the fragment navigates forward to login
        // from the sign-up destination.
        boolean loginInBackStack = target.getArguments().getBoolean(target.getString(StringResources.key_login_in_back_stack), false);
        View view = target.getView();
        if (loginInBackStack)
          Navigation.findNavController(view).navigateUp();
        else
          AppUtils.navigateIfCurrent(view, null, IdResources.action_to_nav_login, IdResources.fragment_sign_up);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tilMobileNumber = null;
    target.etMobileNumber = null;
    target.btnSignUp = null;

    // The listener is removed before the reference is dropped, so the view no longer refers to the
    // fragment.
    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
