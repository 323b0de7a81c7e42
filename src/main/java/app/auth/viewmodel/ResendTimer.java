package app.auth.viewmodel;

import android.os.CountDownTimer;
import android.widget.Button;

import com.velvifen.authentication_lib.ui.login.ResetPasswordOtpFragment;

import app.ui.binding3.PinEntryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResendTimer extends CountDownTimer {
    public final ResetPasswordOtpFragment fragment;

    public ResendTimer(ResetPasswordOtpFragment fragment2, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment2;
    }

    // Re-enables the resend button once the countdown has run out.
    @Override
    public void onFinish() {
        // The fragment's binding is FragmentResetPasswordOtpBinding, which holds the resend
        // button.
        Button resendButton = this.fragment.getBinding().btnResend;
        Intrinsics.checkExpressionValueIsNotNull(resendButton, "viewBinding.btnResend");
        resendButton.setEnabled(true);
    }

    @Override
    public void onTick(long timerTimeInterval) {
    }
}
