package app.auth.viewmodel;

import com.velvifen.authentication_lib.ui.login.ResetPasswordOtpFragment;

import java.util.TimerTask;

public final class ResendTask extends TimerTask {
    public final ResetPasswordOtpFragment owner;

    public ResendTask(ResetPasswordOtpFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.navigateToLogin(this.owner);
    }
}
