/*
 * Lets the user change their first and last name and save them through NameEditViewModel. onCreate
 * seeds the view model and both fields from the intent extras, then attaches one shared watcher so
 * any edit runs onNameChanged. That method stores the trimmed names, sets hasChanged and asks the
 * view model to recompute whether Save is allowed. saveResult drives the Save item's enabled
 * state, and saveState drives the loading, success and error handling.
 */
package com.velvifen.profile.ui.edit_account.name;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;


import com.velvifen.core_lib.base.BaseActivity;

import app.core.resource.Resource;
import app.profile.R;
import app.profile.databinding.ActivityEditNameBinding;
import app.profile.name.update.BackClickListener;
import app.profile.name.update.NameEditViewModel;
import app.profile.name.update.SaveMenuListener;
import app.profile.repository.ProfileRepositoryV2;
import app.ui.util.TextWatcherAdapter;
import app.util.AppUtils;
import app.ui.util.ViewModels;

/**
 * Edits the first and last name (extras "key_first_name", "key_last_name"). Save is enabled when
 * both are filled and one of them changed; a saved name is returned with RESULT_OK under the same
 * keys.
 */
public class EditNameActivity extends BaseActivity {

  public ActivityEditNameBinding viewBinding;
  public NameEditViewModel viewModel;

  public String currentFirstName;
  public String currentLastName;

  public static NameEditViewModel getViewModel(EditNameActivity activity) {
    return activity.viewModel;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = ActivityEditNameBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());

    viewModel = ViewModels.get(this, NameEditViewModel.class, () -> new NameEditViewModel(ProfileRepositoryV2.newInstance()));

    viewBinding.toolbar.setTitle(R.string.title_edit_name);
    viewBinding.toolbar.inflateMenu(R.menu.menu_account_edit_save);
    viewBinding.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    viewBinding.toolbar.setOnMenuItemClickListener(new SaveMenuListener(this));

    currentFirstName = getIntent().getStringExtra("key_first_name");
    currentLastName = getIntent().getStringExtra("key_last_name");
    // A missing extra becomes an empty string, so the view model's names are never null.
    viewModel.firstName = currentFirstName != null ? currentFirstName : "";
    viewModel.lastName = currentLastName != null ? currentLastName : "";
    viewBinding.etEditFirstName.setText(viewModel.firstName);
    viewBinding.etEditLastName.setText(viewModel.lastName);

    TextWatcherAdapter watcher = new TextWatcherAdapter(text -> {
      onNameChanged();
      return kotlin.Unit.INSTANCE;
    });
    // The watchers are attached after setText, so filling in the starting names does not run
    // onNameChanged.
    viewBinding.etEditFirstName.addTextChangedListener(watcher);
    viewBinding.etEditLastName.addTextChangedListener(watcher);

    // result.data may be null or false; both leave Save disabled.
    viewModel.saveResult.observe(this, result -> setSaveEnabled(Boolean.TRUE.equals(result.data)));
    viewModel.saveState.observe(this, this::onSaveState);
    // Sets the Save item's first state before the user types anything.
    viewModel.refreshSaveEnabled();
  }

  public final void onNameChanged() {
    viewModel.firstName = viewBinding.etEditFirstName.getText().toString().trim();
    viewModel.lastName = viewBinding.etEditLastName.getText().toString().trim();
    // The comparison happens after trimming. With "Ann" passed in, typing "Ann " trims back to
    // "Ann" and counts as unchanged.
    viewModel.hasChanged = !viewModel.firstName.equals(currentFirstName) || !viewModel.lastName.equals(currentLastName);
    // Any edit clears the error from the last failed save.
    viewBinding.tvEditNameError.setVisibility(View.GONE);
    viewModel.refreshSaveEnabled();
  }

  public final void setSaveEnabled(boolean enabled) {
    MenuItem save = viewBinding.toolbar.getMenu().findItem(R.id.action_save);
    // findItem returns null when the inflated menu has no action_save; in that case nothing
    // changes.
    if (save != null) {
      save.setEnabled(enabled);
    }
  }

  public final void onSaveState(Resource<?> state) {
    // Save is turned off while a request runs; any other state type falls through and is ignored.
    if (state instanceof Resource.Loading) {
      setSaveEnabled(false);
    } else if (state instanceof Resource.Success) {
      AppUtils.putStringPreference("key_first_name", viewModel.firstName);
      AppUtils.putStringPreference("key_last_name", viewModel.lastName);
      AppUtils.showToast(this, getString(R.string.message_name_saved), Toast.LENGTH_LONG, true);
      setResult(RESULT_OK, new Intent()
          .putExtra("key_first_name", viewModel.firstName)
          .putExtra("key_last_name", viewModel.lastName));
      finish();
    } else if (state instanceof Resource.ErrorState) {
      viewBinding.tvEditNameError.setText(((Resource.ErrorState) state).exception.getMessage());
      viewBinding.tvEditNameError.setVisibility(View.VISIBLE);
      // After an error, Save is re-enabled according to the current names instead of staying off
      // from the loading state.
      viewModel.refreshSaveEnabled();
    }
  }
}
