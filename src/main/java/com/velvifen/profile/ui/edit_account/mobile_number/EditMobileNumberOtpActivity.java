/*
 * Runs the screen that checks the PIN sent to a new mobile number. onCreate reads the number from
 * the intent and enables Proceed once the trimmed PIN is non-empty. A tap pushes the number and
 * PIN into the view model's verifyPinTrigger, and Resend reaches resendTrigger through
 * ResendHelper. The two resulting state streams go to handler classes, which reach back into the
 * activity through the public static helpers and setResendEnabled.
 */
package com.velvifen.profile.ui.edit_account.mobile_number;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.util.EventObserver;

import app.cache.lookup.EditMobileNumberViewModel;
import app.cache.lookup.OtpVerifyStateHandler;
import app.cache.lookup.ResendOtpClickListener;
import app.cache.lookup.ResendStateHandler;
import app.profile.R;
import app.profile.databinding.ActivityEditMobileNumberOtpBinding;
import app.profile.repository.ProfileRepositoryV2;
import app.ui.util.TextWatcherAdapter;

import kotlin.Pair;
import app.ui.util.ViewModels;

/**
 * Changes the mobile number, step 2: the PIN sent to the new number ("key_mobile_number") is
 * verified; it can be sent again. Once verified the screen returns RESULT_OK after 3 s.
 */
public class EditMobileNumberOtpActivity extends BaseActivity {

  public ActivityEditMobileNumberOtpBinding viewBinding;
  public EditMobileNumberViewModel viewModel;
  public String mobileNumber;
  /**
   * This is created with the activity, but resend() reads viewModel and mobileNumber, so it must
   * only run after onCreate has set them.
   */
  public ResendHelper resendHelper = new ResendHelper();

  public static ActivityEditMobileNumberOtpBinding getBinding(EditMobileNumberOtpActivity activity) {
    return activity.viewBinding;
  }

  /**
   * Showing the spinner also hides any earlier message, so a stale error does not stay on screen
   * during a new request. Hiding the spinner leaves the message as it is.
   */
  public static void setLoading(EditMobileNumberOtpActivity activity, boolean loading) {
    activity.viewBinding.pbLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    if (loading) {
      activity.viewBinding.tvErrorMsg.setVisibility(View.GONE);
    }
  }

  /** status 1: a success message; -1: an error message. */
  public static void showMessage(EditMobileNumberOtpActivity activity, int status, String message) {
    // Any status above 0 gives green; 0 and every negative value give red.
    activity.viewBinding.tvErrorMsg.setTextColor(ContextCompat.getColor(activity,
        status > 0 ? android.R.color.holo_green_dark : android.R.color.holo_red_dark));
    activity.viewBinding.tvErrorMsg.setText(message);
    activity.viewBinding.tvErrorMsg.setVisibility(View.VISIBLE);
  }

  public void setResendEnabled(boolean enabled) {
    viewBinding.btnResend.setEnabled(enabled);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = ActivityEditMobileNumberOtpBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());

    viewModel = ViewModels.get(this, EditMobileNumberViewModel.class, () -> new EditMobileNumberViewModel(ProfileRepositoryV2.newInstance()));

    mobileNumber = getIntent().getStringExtra("key_mobile_number");
    viewBinding.toolbar.setTitle(R.string.title_verify_mobile_number);
    viewBinding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    viewBinding.tvOtpSentTo.setText(getString(R.string.label_otp_sent_to_h10, mobileNumber));

    // Starts disabled because the PIN field is empty. The watcher below re-checks on every edit:
    // for example, "  " trims to length 0 and keeps the button off.
    viewBinding.btnProceed.setEnabled(false);
    viewBinding.etPin.addTextChangedListener(new TextWatcherAdapter(text -> {
      viewBinding.btnProceed.setEnabled(text.trim().length() > 0);
      return kotlin.Unit.INSTANCE;
    }));
    viewBinding.btnProceed.setOnClickListener(view ->
        viewModel.verifyPinTrigger.setValue(new Pair<>(mobileNumber, String.valueOf(viewBinding.etPin.getText()).trim())));
    viewBinding.btnResend.setOnClickListener(new ResendOtpClickListener(this));

    // Both observers are registered after the click handlers are wired, so a state the view model
    // already holds reaches a handler that can act on it.
    viewModel.verifyPinState.observe(this,
        new EventObserver<app.core.resource.Resource<kotlin.Unit>>(new OtpVerifyStateHandler(this)));
    viewModel.resendState.observe(this,
        new EventObserver<app.core.resource.Resource<kotlin.Unit>>(new ResendStateHandler(this)));
  }

  /** Sends the PIN to the new number again. */
  public class ResendHelper {
    public void resend() {
      viewModel.resendTrigger.setValue(mobileNumber);
    }
  }
}
