/*
 * Turns a tap on the toolbar's save item into a save request by setting the edit-name view model's
 * saveTrigger to true.
 */
package app.profile.name.update;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.velvifen.profile.ui.edit_account.name.EditNameActivity;

import app.resources4.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class SaveMenuListener implements Toolbar.OnMenuItemClickListener {

    public final EditNameActivity activity;

    public SaveMenuListener(EditNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it.getItemId() == ViewIds.action_save) {
            EditNameActivity.getViewModel(activity).saveTrigger.setValue(true);
        }
        // Returns true for every item, so any menu click is reported as handled, not only save.
        return true;
    }
}
