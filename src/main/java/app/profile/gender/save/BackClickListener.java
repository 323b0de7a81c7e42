/*
 * Forwards a click on the change-password screen's back control to the activity's onBackPressed,
 * giving it the same effect as the system back action.
 */
package app.profile.gender.save;

import android.view.View;

import com.velvifen.profile.ui.change_password.ChangePasswordActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public BackClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
