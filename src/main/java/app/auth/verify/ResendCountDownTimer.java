/*
 * Countdown whose only effect comes at expiry: it re-enables the fragment's resend button and
 * gives its text the bahama colour. Each tick does nothing, so the fragment's own button settings
 * hold until then.
 */
package app.auth.verify;

import android.os.CountDownTimer;

import com.velvifen.authentication_lib.ui.verify_pin.VerifyPinFragment;

import app.resources.ColorResources;

public class ResendCountDownTimer extends CountDownTimer {

    public final VerifyPinFragment fragment;

    public ResendCountDownTimer(VerifyPinFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        fragment.btnResendOTP.setEnabled(true);
        fragment.btnResendOTP.setTextColor(fragment.getResources().getColor(ColorResources.bahama));
    }
}
