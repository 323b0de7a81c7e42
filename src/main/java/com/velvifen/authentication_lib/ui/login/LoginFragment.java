/*
 * Shows the sign-in form with a name field and a password field. The login button stays disabled
 * until textWatcher sees both fields non-empty, and the request itself is sent by the click
 * handler in LoginFragment_ViewBinding, which opens loadingDialog first. Results come back through
 * PinErrorViewModel: successState leads to the dashboard or the auto-locate flow and enables the
 * boot receiver. errorState carries a status code and a message, used to show the error and to
 * pick the forgot or reset password label. markFieldError and validateField tint a field and its
 * label in the error or normal colour, and the binding class uses them too.
 */
package com.velvifen.authentication_lib.ui.login;

import com.velvifen.kapp.R;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.google.android.material.textfield.TextInputEditText;

import app.shared.auth.ColorResources;
import app.resources.IdResources;
import app.shared.auth.LayoutResources;
import app.resources.MenuResources;
import app.shared.auth.StringResources;
import app.auth.viewmodel.PinErrorViewModel;
import app.analytics.AnalyticsLogger;
import app.analytics.PushTokenManager;
import app.core.fragment.SessionFragment;
import app.notification.NotificationHelper2;
import app.util.AppConstants;
import app.util.AppUtils;
import app.shared.core.util.ObserverAdapter;
import app.ui.dialog.MessageDialogFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import androidx.core.content.ContextCompat;

public class LoginFragment extends SessionFragment {

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.et_kapamilya_name)
  public TextInputEditText editTextKapName;
  @BindView(R.id.et_password)
  public TextInputEditText editTextPassword;
  @BindView(R.id.tv_kap_name_lbl)
  public AppCompatTextView tvKnameLbl;
  @BindView(R.id.tv_pass_lbl)
  public AppCompatTextView tvPassLbl;
  @BindView(R.id.tv_login_error)
  public AppCompatTextView tvLoginError;
  @BindView(R.id.ll_sign_up_container)
  public LinearLayout llSignUpContainer;
  @BindView(R.id.btn_login)
  public FrameLayout btnLogin;
  @BindView(R.id.tv_btn_forgot_password)
  public AppCompatTextView tvBtnForgotPassword;

  /**
   * Created by the login click in the binding class; both observers dismiss it, so they expect a
   * request to have been started.
   */
  public MessageDialogFragment loadingDialog;
  public PinErrorViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflateAndBind(inflater, LayoutResources.fragment_login, container);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setHasOptionsMenu(true);

    new AppLifeCycleUtil("Login", getLifecycle());

    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(v -> checkSessionOrFinish());

    new AppLifeCycleUtil("Login", getLifecycle());
    // Registers the push token and refreshes the analytics session id each time the view is
    // created, before any login.
    PushTokenManager.getInstance().registerToken();
    AnalyticsLogger.updateSessionId();

    btnLogin.setEnabled(false);
    // One watcher serves both fields and re-checks both on every edit, so changing either field
    // updates the button.
    editTextKapName.addTextChangedListener(textWatcher);
    editTextPassword.addTextChangedListener(textWatcher);

    // When the trial flag is set, the toolbar is hidden and the sign-up container is shown
    // instead.
    if (AppUtils.getBooleanPreference("key_trial_done")) {
      toolbar.setVisibility(View.GONE);
      llSignUpContainer.setVisibility(View.VISIBLE);
    }

    viewModel = new ViewModelProvider(this).get(PinErrorViewModel.class);

    viewModel.successState.observe(getViewLifecycleOwner(), new ObserverAdapter<>(isSuccess -> {
      loadingDialog.dismiss();
      // The inline error is hidden on every result, including a false one.
      tvLoginError.setVisibility(View.GONE);

      if (isSuccess) {
        AnalyticsLogger.updateSessionId();
        AppUtils.putBooleanPreference("key_account_setup_done", true);

        Bundle bundle = new Bundle();
        // Both a stored place id and a stored location must be non-empty for the dashboard;
        // otherwise the authentication activity opens at 'destination_auto_locate'.
        if (!AppUtils.getLoginPlaceId().equals("") && !AppUtils.getLoginLocation().equals("")) {
          AppUtils.startActivityWithFlags(requireActivity(), AppConstants.ChatDestinations.DASHBOARD.label, bundle, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK});
        } else {
          bundle.putString("KEY_AUTH_DESTINATION", "destination_auto_locate");
          AppUtils.startActivityWithFlags(requireActivity(), AppConstants.ChatDestinations.AUTHENTICATION.label, bundle, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK});
        }

        // The current activity is finished after the new one is started, and the boot receiver is
        // then enabled.
        requireActivity().finish();
        NotificationHelper2.enableBootReceiver(requireContext());
      }

      return Unit.INSTANCE;
    }));

    viewModel.errorState.observe(getViewLifecycleOwner(), new ObserverAdapter<>(errorState -> {
      loadingDialog.dismiss();

      // errorState carries an Integer status code in first and the message String in second; these
      // casts fail if the view model sends other types.
      String errorMsg = (String) errorState.second;
      tvLoginError.setVisibility(View.VISIBLE);
      tvLoginError.setText(errorMsg);
      // A 409 code relabels the link as reset password and suppresses the toast; any other code
      // shows the forgot password label and a long toast. In both cases the two fields are tinted
      // as errors.
      tvBtnForgotPassword.setText(((Integer) errorState.first).intValue() == 409 ? StringResources.label_reset_password : StringResources.label_forgot_pass);
      markFieldError(editTextKapName, tvKnameLbl);
      markFieldError(editTextPassword, tvPassLbl);

      if (((Integer) errorState.first).intValue() != 409) {
        AppUtils.showToast(requireContext(), errorMsg, Toast.LENGTH_LONG, false);
      }

      return Unit.INSTANCE;
    }));
  }

  /**
   * mutate() keeps the tint on this field's own copy of the background rather than on a drawable
   * shared with other views.
   */
  public final void markFieldError(EditText editText, TextView label) {
    editText.getBackground().mutate().setColorFilter(getResources().getColor(ColorResources.valencia), PorterDuff.Mode.SRC_ATOP);
    label.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.valencia));
  }

  /**
   * Returns false and applies the error tint only for an empty string; any other text, whitespace
   * included, returns true and restores the normal outer_space colour.
   */
  public final boolean validateField(EditText editText, TextView label) {
    if (editText.getText().toString().equals("")) {
      markFieldError(editText, label);
      return false;
    } else {
      editText.getBackground().mutate().setColorFilter(getResources().getColor(ColorResources.outer_space), PorterDuff.Mode.SRC_ATOP);
      label.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.outer_space));
      return true;
    }
  }

  public TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
      // The name is trimmed, so a name made only of spaces keeps the button disabled; the password
      // must also be non-empty after stripPasswordSpaces.
      String platformId = editTextKapName.getText().toString().trim();
      btnLogin.setEnabled(!TextUtils.isEmpty(platformId)
          && !TextUtils.isEmpty(((AppUtils) null).stripPasswordSpaces(getContext(), editTextPassword, editTextPassword.getText())));
    }
  };

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(MenuResources.menu_authentication_screen, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Cancel runs the same checkSessionOrFinish as the toolbar navigation icon; returning false
    // leaves other items to the host.
    if (item.getItemId() == IdResources.action_item_cancel) {
      checkSessionOrFinish();
      return true;
    }

    return false;
  }
}
