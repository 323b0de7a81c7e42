/*
 * Sends a click on its view to the edit-name screen's back handling, so it acts like pressing the
 * system back button.
 */
package app.profile.name.update;

import android.view.View;

import com.velvifen.profile.ui.edit_account.name.EditNameActivity;

public final class BackClickListener implements View.OnClickListener {

    public final EditNameActivity activity;

    public BackClickListener(EditNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
