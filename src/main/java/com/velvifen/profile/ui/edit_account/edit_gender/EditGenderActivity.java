/*
 * Shows the server's gender options, marks the one already chosen and saves a new choice. onCreate
 * writes true into confirmRequest. confirmResult then fills the adapter and, when a current id was
 * passed, writes that id into query. searchResults only redraws the rows, and saveResult returns
 * the chosen gender and closes. GenderAdapter reads selectedGender from the view model on every
 * bind, so the tick follows the view model rather than any state of the adapter's own. Taps, Save
 * and Back go to listener classes built with the adapter or the activity.
 */
package com.velvifen.profile.ui.edit_account.edit_gender;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.profile.model.Gender;

import java.util.ArrayList;
import java.util.List;

import app.core.resource.Resource;
import app.profile.R;
import app.profile.databinding.ActivityEditGenderBinding;
import app.profile.gender.fetch.EditGenderBackClickListener;
import app.profile.gender.fetch.EditGenderViewModel;
import app.profile.gender.fetch.GenderClickListener;
import app.profile.gender.fetch.GenderMenuItemListener;
import app.profile.repository.ProfileRepositoryV2;
import app.util.AppUtils;
import app.ui.util.ViewModels;

/**
 * Picks the gender from the server's list (extra "key_gender_id" is the current one). Save returns
 * RESULT_OK with "key_gender_selected" (its name) and "key_gender_id".
 */
public class EditGenderActivity extends BaseActivity {

  public ActivityEditGenderBinding viewBinding;
  public EditGenderViewModel viewModel;
  public GenderAdapter adapter;

  public static EditGenderViewModel getViewModel(EditGenderActivity activity) {
    return activity.viewModel;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = ActivityEditGenderBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());

    viewModel = ViewModels.get(this, EditGenderViewModel.class, () -> new EditGenderViewModel(ProfileRepositoryV2.newInstance()));

    viewBinding.toolbar.setTitle(R.string.title_edit_gender);
    viewBinding.toolbar.inflateMenu(R.menu.menu_account_edit_save);
    viewBinding.toolbar.setNavigationOnClickListener(new EditGenderBackClickListener(this));
    viewBinding.toolbar.setOnMenuItemClickListener(new GenderMenuItemListener(this));

    adapter = new GenderAdapter(this);
    viewBinding.rvGenders.setLayoutManager(new LinearLayoutManager(this));
    viewBinding.rvGenders.setAdapter(adapter);

    viewModel.confirmResult.observe(this, this::onGendersState);
    // The emitted value is ignored. Binding reads selectedGender directly, so a full redraw is
    // enough.
    viewModel.searchResults.observe(this, result -> adapter.notifyDataSetChanged());
    viewModel.saveResult.observe(this, this::onSaveState);

    // The only write this screen makes to confirmRequest. It repeats on each onCreate, so a
    // recreated activity sets it again.
    viewModel.confirmRequest.setValue(true);
  }

  public final void onGendersState(Resource<List<Gender>> state) {
    if (state instanceof Resource.Success) {
      // Clearing before addAll replaces the list, so a repeated success does not duplicate
      // entries.
      adapter.genders.clear();
      adapter.genders.addAll(((Resource.Success<List<Gender>>) state).data);
      adapter.notifyDataSetChanged();
      // The current id is applied only after the list has arrived. A missing or empty extra leaves
      // query untouched.
      String currentId = getIntent().getStringExtra("key_gender_id");
      if (currentId != null && !currentId.isEmpty()) {
        viewModel.query.setValue(currentId);
      }
    } else if (state instanceof Resource.ErrorState) {
      // Only Success and ErrorState act. Any other state leaves the screen unchanged.
      AppUtils.showToast(this, ((Resource.ErrorState) state).exception.getMessage(), Toast.LENGTH_LONG, false);
    }
  }

  public final void onSaveState(Resource<?> state) {
    if (state instanceof Resource.Success) {
      // The result extras come from selectedGender at the moment of success. If it is null, the
      // screen stays open with no toast and no result.
      Gender gender = viewModel.selectedGender.getValue();
      if (gender == null) {
        return;
      }
      AppUtils.showToast(this, getString(R.string.message_gender_saved), Toast.LENGTH_LONG, true);
      setResult(RESULT_OK, new Intent()
          .putExtra("key_gender_selected", gender.getGender())
          .putExtra("key_gender_id", gender.getId()));
      finish();
    } else if (state instanceof Resource.ErrorState) {
      AppUtils.showToast(this, ((Resource.ErrorState) state).exception.getMessage(), Toast.LENGTH_LONG, false);
    }
  }

  /** The genders, the selected one ticked; a tap selects (GenderClickListener). */
  public static class GenderAdapter extends RecyclerView.Adapter<GenderAdapter.GenderViewHolder> {

    /**
     * Passed in explicitly because the adapter is a static class. Binding reaches the activity's
     * view model through it.
     */
    public final EditGenderActivity this$0;
    public final List<Gender> genders = new ArrayList<>();

    public GenderAdapter(EditGenderActivity activity) {
      this$0 = activity;
    }

    @NonNull
    @Override
    public GenderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new GenderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gender, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GenderViewHolder holder, int position) {
      Gender gender = genders.get(position);
      Gender selected = this$0.viewModel.selectedGender.getValue();
      // Matched by id rather than by object identity, so a Gender from a fresh fetch still shows
      // as selected.
      boolean isSelected = selected != null && selected.getId().equals(gender.getId());
      holder.name.setText(gender.getGender());
      holder.name.setSelected(isSelected);
      // Unselected rows set the end drawable to 0 because holders are recycled and would otherwise
      // keep a previous tick.
      holder.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isSelected ? R.drawable.ic_gender_selected : 0, 0);
      holder.itemView.setOnClickListener(new GenderClickListener(this, gender));
    }

    @Override
    public int getItemCount() {
      return genders.size();
    }

    public static class GenderViewHolder extends RecyclerView.ViewHolder {
      public final TextView name;

      public GenderViewHolder(@NonNull android.view.View itemView) {
        super(itemView);
        // The item layout's root view has to be a TextView itself; otherwise this cast throws
        // ClassCastException.
        name = (TextView) itemView;
      }
    }
  }
}
