/*
 * Sends a click on the edit-gender screen's back control to the activity's onBackPressed, so it
 * behaves exactly like the system back action.
 */
package app.profile.gender.fetch;

import android.view.View;

import com.velvifen.profile.ui.edit_account.edit_gender.EditGenderActivity;

public final class EditGenderBackClickListener implements View.OnClickListener {
    public final EditGenderActivity activity;

    public EditGenderBackClickListener(EditGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
