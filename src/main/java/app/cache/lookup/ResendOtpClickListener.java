/*
 * Hands each click on the resend control straight to the OTP screen's resendHelper, so all resend
 * logic stays in that helper.
 */
package app.cache.lookup;

import android.view.View;

import com.velvifen.profile.ui.edit_account.mobile_number.EditMobileNumberOtpActivity;

public final class ResendOtpClickListener implements View.OnClickListener {
    public final EditMobileNumberOtpActivity activity;

    public ResendOtpClickListener(EditMobileNumberOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.resendHelper.resend();
    }
}
