/*
 * Timer task that closes the OTP screen with RESULT_OK, the result that the screen which opened it
 * with request code 201 receives.
 */
package app.cache.lookup;

import android.app.Activity;

import java.util.TimerTask;

public final class ResultFinishTask extends TimerTask {
    public final OtpVerifyStateHandler owner;

    public ResultFinishTask(OtpVerifyStateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
    }
}
