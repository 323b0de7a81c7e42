/*
 * Reacts to each PIN-verification Resource state on the OTP screen. Loading drives the loading
 * display, success locks the screen and schedules it to finish with RESULT_OK three seconds later,
 * and failure shows its message as a toast or inline.
 */
package app.cache.lookup;

import android.widget.Toast;

import com.velvifen.profile.ui.edit_account.mobile_number.EditMobileNumberOtpActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.core.resource.Resource;
import app.util.AppUtils;
import app.resources4.StringResources;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OtpVerifyStateHandler extends Lambda implements Function1 {
    public final EditMobileNumberOtpActivity activity;

    public OtpVerifyStateHandler(EditMobileNumberOtpActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object input) {
        Resource resource = (Resource) input;
        Intrinsics.checkParameterIsNotNull(resource, "it");
        // Runs for every state, so any non-Loading state switches the loading display off.
        EditMobileNumberOtpActivity.setLoading(activity, resource instanceof Resource.Loading);

        if (resource instanceof Resource.Success) {
            EditMobileNumberOtpActivity.showMessage(activity, 1, activity.getResources().getString(StringResources.label_correct_pin));
            // Disabling the proceed button, the PIN field and both resend controls stops a second
            // verify or a resend during the delay before the screen closes.
            EditMobileNumberOtpActivity.getBinding(activity).btnProceed.setEnabled(false);
            EditMobileNumberOtpActivity.getBinding(activity).etPin.setEnabled(false);
            EditMobileNumberOtpActivity.getBinding(activity).tvResendOtpLabel.setEnabled(false);
            EditMobileNumberOtpActivity.getBinding(activity).btnResend.setEnabled(false);
            AppUtils.showToast(activity, activity.getString(StringResources.message_new_number_saved), Toast.LENGTH_LONG, true);

            /**
             * Finish with a result after a 3-second delay
             */
            final Timer timer = new Timer();
            final ResultFinishTask finishTask = new ResultFinishTask(this);
            // The wrapper runs ResultFinishTask once, on the Timer's own background thread after
            // 3000 ms, and cancelling in finally ends that thread even if finishing throws.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        finishTask.run();
                    } finally {
                        timer.cancel();
                    }
                }
            };
            timer.schedule(task, 3000);
        }

        if (resource instanceof Resource.ErrorState) {
            String errorMessage = ((Resource.ErrorState) resource).exception.getLocalizedMessage();

            // Only the exact text "No internet connection." is shown as a toast; any other message
            // goes to showMessage with -1, whereas success uses 1.
            boolean networkError = Intrinsics.areEqual((Object) errorMessage, (Object) "No internet connection.");
            if (networkError) {
                AppUtils.showToast(activity, errorMessage, Toast.LENGTH_LONG, false);
            } else {
                EditMobileNumberOtpActivity.showMessage(activity, -1, errorMessage);
            }
        }

        return Unit.INSTANCE;
    }
}
