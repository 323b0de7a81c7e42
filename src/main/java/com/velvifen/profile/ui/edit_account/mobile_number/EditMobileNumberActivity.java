/*
 * First step of changing the mobile number. Text edits go to MobileNumberWatcher, the Send PIN
 * button to SendPinClickListener, and sendPinState events to MobileNumberStateHandler, each built
 * with this activity. onActivityResult acts only on request code VERIFY_OTP with RESULT_OK. It
 * then returns the number currently in the field to its own caller and closes.
 */
package com.velvifen.profile.ui.edit_account.mobile_number;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.util.EventObserver;

import app.cache.lookup.BackClickListener;
import app.cache.lookup.EditMobileNumberViewModel;
import app.cache.lookup.MobileNumberStateHandler;
import app.cache.lookup.MobileNumberWatcher;
import app.cache.lookup.SendPinClickListener;
import app.profile.R;
import app.profile.databinding.ActivityEditMobileNumberBinding;
import app.profile.repository.ProfileRepositoryV2;
import app.ui.dialog.MessageDialogFragment;
import app.ui.util.ViewModels;

/**
 * Changes the mobile number, step 1: a valid number other than the current one ("key_mobile_number")
 * gets a PIN, then EditMobileNumberOtpActivity (201) verifies it. A verified number is returned with
 * RESULT_OK under "key_mobile_number".
 */
public class EditMobileNumberActivity extends BaseActivity {

  /**
   * The request code onActivityResult matches. The verification screen must be started with this
   * value for its result to be forwarded.
   */
  public static final int VERIFY_OTP = 201;

  public ActivityEditMobileNumberBinding viewBinding;
  public EditMobileNumberViewModel editMobileNumberViewModel;
  public MessageDialogFragment loadingDialog;
  public String currentMobileNumber;

  public static ActivityEditMobileNumberBinding getBinding(EditMobileNumberActivity activity) {
    return activity.viewBinding;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = ActivityEditMobileNumberBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());

    editMobileNumberViewModel = ViewModels.get(this, EditMobileNumberViewModel.class, () -> new EditMobileNumberViewModel(ProfileRepositoryV2.newInstance()));

    loadingDialog = new MessageDialogFragment("", getString(R.string.label_saving), true);

    viewBinding.toolbar.setTitle(R.string.title_edit_mobile_number);
    viewBinding.toolbar.setNavigationOnClickListener(new BackClickListener(this));

    currentMobileNumber = getIntent().getStringExtra("key_mobile_number");
    viewBinding.etMobileNumber.addTextChangedListener(new MobileNumberWatcher(this));
    viewBinding.btnSendPin.setOnClickListener(new SendPinClickListener(this));

    editMobileNumberViewModel.sendPinState.observe(this,
        new EventObserver<app.core.resource.Resource<kotlin.Unit>>(new MobileNumberStateHandler(this)));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A different request code or a cancelled verification leaves this screen open, so the user
    // can edit the number and try again.
    if (requestCode == VERIFY_OTP && resultCode == RESULT_OK) {
      // The number is read from the field as it stands when verification returns, untrimmed, not
      // from the view model.
      setResult(RESULT_OK, new Intent().putExtra("key_mobile_number",
          String.valueOf(viewBinding.etMobileNumber.getText())));
      finish();
    }
  }
}
