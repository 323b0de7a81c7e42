/*
 * Handles a tap on one row of the gender list by writing that row's gender id into the view
 * model's query. That write switch-maps to a new selection job. The view model is reached through
 * the adapter's this$0 activity.
 */
package app.profile.gender.fetch;

import android.view.View;

import com.velvifen.profile.model.Gender;
import com.velvifen.profile.ui.edit_account.edit_gender.EditGenderActivity;

public final class GenderClickListener implements View.OnClickListener {
    public final EditGenderActivity.GenderAdapter owner;
    public final Gender gender;

    public GenderClickListener(EditGenderActivity.GenderAdapter owner, Gender gender) {
        this.owner = owner;
        this.gender = gender;
    }

    @Override
    public final void onClick(View it) {
        EditGenderActivity.getViewModel(this.owner.this$0).query.setValue(this.gender.getId());
    }
}
