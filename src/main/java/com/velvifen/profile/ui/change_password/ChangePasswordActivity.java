/*
 * Runs the change-password form by forwarding edits to ChangePasswordViewModel and rendering what
 * it emits. Edits to the new password are offered to the view model's password channel. The four
 * rule flows are turned into LiveData and observed alongside the form-validity and strength
 * LiveData. Edits to the current password only trigger refreshValidation. Save pushes the pair of
 * current and new password into passwordChangeRequest, and the result event is handed to
 * PasswordStateHandler.
 */
package com.velvifen.profile.ui.change_password;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.FlowLiveDataConversions;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.util.EventObserver;

import app.profile.R;
import app.profile.databinding.ActivityChangePasswordBinding;
import app.profile.gender.save.BackClickListener;
import app.profile.gender.save.ChangePasswordViewModel;
import app.profile.gender.save.PasswordStateHandler;
import app.profile.gender.save.StrengthTintObserver;
import app.profile.repository.ProfileRepositoryV2;
import app.ui.dialog.MessageDialogFragment;
import app.ui.util.TextWatcherAdapter;

import kotlin.Pair;
import unnamed.PasswordRuleObserver;
import app.ui.util.ViewModels;

/**
 * Changes the password: the current one and a new one that meets the four rules (a number, an
 * upper-case and a lower-case letter, 8 characters), with a strength bar. A wrong current password
 * shows the server's message under the form.
 */
public class ChangePasswordActivity extends BaseActivity {

  public ActivityChangePasswordBinding viewBinding;
  public ChangePasswordViewModel viewModel;
  public MessageDialogFragment loadingDialog;

  /** The new password meets every rule. */
  public Boolean isValid = false;

  public static ActivityChangePasswordBinding getViewBinding(ChangePasswordActivity activity) {
    return activity.viewBinding;
  }

  /** Save is enabled when the new password is valid and the current one is filled. */
  public static void refreshValidation(ChangePasswordActivity activity) {
    // findItem may return null if the menu holds no save item, hence the check.
    // Boolean.TRUE.equals treats a null isValid as false. The trim keeps Save disabled for a
    // current password of only spaces, e.g. "   " becomes length 0.
    MenuItem save = activity.viewBinding.toolbar.getMenu().findItem(R.id.action_save);
    if (save != null) {
      save.setEnabled(Boolean.TRUE.equals(activity.isValid)
          && activity.viewBinding.etCurrentPassword.getText().toString().trim().length() > 0);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());

    viewModel = ViewModels.get(this, ChangePasswordViewModel.class, () -> new ChangePasswordViewModel(ProfileRepositoryV2.newInstance()));

    loadingDialog = new MessageDialogFragment("", getString(R.string.label_saving), true);

    viewBinding.toolbar.setTitle(R.string.title_change_password);
    viewBinding.toolbar.inflateMenu(R.menu.menu_account_edit_save);
    viewBinding.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    viewBinding.toolbar.setOnMenuItemClickListener(item -> {
      if (item.getItemId() == R.id.action_save) {
        // The previous server error is hidden before each attempt. Both passwords are sent
        // untrimmed, unlike the check in refreshValidation.
        viewBinding.tvError.setVisibility(View.GONE);
        viewModel.getPasswordChangeRequest().setValue(new Pair<>(
            viewBinding.etCurrentPassword.getText().toString(),
            viewBinding.etNewPassword.getText().toString()));
      }
      return true;
    });

    // Each rule flow becomes LiveData bound to this activity's lifecycle. The integers 0 to 4 are
    // the only thing that distinguishes the five PasswordRuleObserver instances.
    FlowLiveDataConversions.asLiveData(viewModel.getHasDigit()).observe(this, new PasswordRuleObserver<>(0, this));
    FlowLiveDataConversions.asLiveData(viewModel.getHasUpperCase()).observe(this, new PasswordRuleObserver<>(1, this));
    FlowLiveDataConversions.asLiveData(viewModel.getHasLowerCase()).observe(this, new PasswordRuleObserver<>(2, this));
    FlowLiveDataConversions.asLiveData(viewModel.getMinLengthValid()).observe(this, new PasswordRuleObserver<>(3, this));
    viewModel.isFormValid().observe(this, new PasswordRuleObserver<>(4, this));
    viewModel.getPasswordStrength().observe(this, new StrengthTintObserver<>(this));
    // The result arrives as an event wrapping a Resource of Unit and is passed on to
    // PasswordStateHandler with this activity.
    viewModel.getChangePasswordResult().observe(this, new EventObserver<app.core.resource.Resource<kotlin.Unit>>(new PasswordStateHandler(this)));

    viewBinding.etNewPassword.addTextChangedListener(new TextWatcherAdapter(text -> {
      // offer does not suspend, so it can run inside the text watcher. The returned Unit satisfies
      // the Kotlin function type that TextWatcherAdapter takes.
      viewModel.getPassword().offer(text);
      return kotlin.Unit.INSTANCE;
    }));
    // Current-password edits never reach the view model; they only recheck whether Save is
    // enabled.
    viewBinding.etCurrentPassword.addTextChangedListener(new TextWatcherAdapter(text -> {
      refreshValidation(this);
      return kotlin.Unit.INSTANCE;
    }));
    // The first check leaves Save disabled, because isValid starts false and the current-password
    // field starts empty.
    refreshValidation(this);
  }
}
