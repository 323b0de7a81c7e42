package app.auth.viewmodel;

import com.velvifen.authentication_lib.ui.login.ResetPasswordOtpFragment;

import java.util.TimerTask;

public final class ResendTask extends TimerTask {
    public final TimerOwner owner;

    public ResendTask(TimerOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ResetPasswordOtpFragment.onTimerExpired(this.owner.fragment);
    }
}
