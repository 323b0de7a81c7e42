package app.auth.viewmodel;

import com.velvifen.authentication_lib.ui.login.ResetPasswordOtpFragment;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

public final class ResendTask extends TimerTask {
    public final ResetPasswordOtpFragment owner;

    public ResendTask(ResetPasswordOtpFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The timer runs this on its own thread; navigation belongs on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> this.owner.navigateToLogin(this.owner));
    }
}
