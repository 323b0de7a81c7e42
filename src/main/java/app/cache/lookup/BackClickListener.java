/*
 * Sends a click on its view to the edit-mobile-number screen's back handling, so it acts just like
 * pressing the system back button.
 */
package app.cache.lookup;

import android.view.View;

import com.velvifen.profile.ui.edit_account.mobile_number.EditMobileNumberActivity;

public final class BackClickListener implements View.OnClickListener {
    public final EditMobileNumberActivity activity;

    public BackClickListener(EditMobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
