/*
 * Toolbar menu handler for the edit-gender screen. The save item writes true to saveRequest, which
 * starts the gender save job through the view model's switchMap.
 */
package app.profile.gender.fetch;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.velvifen.profile.ui.edit_account.edit_gender.EditGenderActivity;

import app.resources4.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class GenderMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final EditGenderActivity activity;

    public GenderMenuItemListener(EditGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it.getItemId() == ViewIds.action_save) {
            EditGenderActivity.getViewModel(this.activity).saveRequest.setValue(true);
        }

        // Returns true for every item, so clicks on other ids are reported as handled even though
        // nothing happens.
        return true;
    }
}
