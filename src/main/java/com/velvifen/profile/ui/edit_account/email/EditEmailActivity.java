/*
 * Edits the account email. Each text change rechecks whether Save may be pressed, and Save writes
 * the trimmed address into the view model's email LiveData. The outcome comes back through
 * emailResult and is handled by EditEmailStateHandler, which is built with this activity.
 */
package com.velvifen.profile.ui.edit_account.email;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;


import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.util.EventObserver;

import app.cache.fetch.EditEmailStateHandler;
import app.cache.fetch.EditEmailViewModel;
import app.profile.R;
import app.profile.databinding.ActivityEditEmailBinding;
import app.profile.repository.ProfileRepositoryV2;
import app.ui.dialog.MessageDialogFragment;
import app.ui.util.TextWatcherAdapter;
import app.ui.util.ViewModels;

/**
 * Changes the email address (extra "key_email_address" is the current one). Save is enabled when
 * the field holds something other than the current address; the server checks the address.
 */
public class EditEmailActivity extends BaseActivity {

  public ActivityEditEmailBinding viewBinding;
  public EditEmailViewModel viewModel;
  public MessageDialogFragment loadingDialog;
  public String currentEmail;

  public static ActivityEditEmailBinding getViewBinding(EditEmailActivity activity) {
    return activity.viewBinding;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = ActivityEditEmailBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());

    viewModel = ViewModels.get(this, EditEmailViewModel.class, () -> new EditEmailViewModel(ProfileRepositoryV2.newInstance()));

    loadingDialog = new MessageDialogFragment("", getString(R.string.label_saving), true);

    viewBinding.toolbar.setTitle(R.string.title_edit_email);
    viewBinding.toolbar.inflateMenu(R.menu.menu_account_edit_save);
    viewBinding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    viewBinding.toolbar.setOnMenuItemClickListener(item -> {
      if (item.getItemId() == R.id.action_save) {
        // The previous error is hidden before each new attempt.
        viewBinding.tvErrorMsg.setVisibility(View.GONE);
        viewModel.email.setValue(viewBinding.etEmailAddress.getText().toString().trim());
      }
      return true;
    });

    // Null when the extra is absent. The field then starts empty, and the comparison in
    // refreshSaveEnabled never matches it.
    currentEmail = getIntent().getStringExtra("key_email_address");
    viewBinding.etEmailAddress.setText(currentEmail);
    viewBinding.etEmailAddress.addTextChangedListener(new TextWatcherAdapter(text -> {
      refreshSaveEnabled();
      return kotlin.Unit.INSTANCE;
    }));

    viewModel.emailResult.observe(this, new EventObserver<app.core.resource.Resource<kotlin.Unit>>(new EditEmailStateHandler(this)));
    // The first check leaves Save disabled, since the field holds the current address, or nothing
    // when none was passed.
    refreshSaveEnabled();
  }

  public final void refreshSaveEnabled() {
    MenuItem save = viewBinding.toolbar.getMenu().findItem(R.id.action_save);
    String email = viewBinding.etEmailAddress.getText().toString().trim();
    if (save != null) {
      save.setEnabled(!email.isEmpty() && !email.equals(currentEmail));
    }
  }
}
