/*
 * Reacts to each resend Resource state on the OTP screen: loading drives the loading display,
 * success shows a confirmation toast and turns resending off, and every failure shows its message
 * as a toast.
 */
package app.cache.lookup;

import android.widget.Toast;

import com.velvifen.profile.ui.edit_account.mobile_number.EditMobileNumberOtpActivity;

import app.core.resource.Resource;
import app.util.AppUtils;
import com.velvifen.core_lib.repository.network.model.ServiceException;
import app.resources4.StringResources;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResendStateHandler extends Lambda implements Function1 {
    public final EditMobileNumberOtpActivity activity;

    public ResendStateHandler(EditMobileNumberOtpActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object input) {
        Resource resource = (Resource) input;
        Intrinsics.checkParameterIsNotNull(resource, "it");
        EditMobileNumberOtpActivity.setLoading(activity, resource instanceof Resource.Loading);
        if (resource instanceof Resource.Success) {
            AppUtils.showToast(activity, activity.getString(StringResources.message_resend_successful), Toast.LENGTH_LONG, true);
            // Resending stays off after a success; within this handler, only a 403 error turns it
            // back on.
            activity.setResendEnabled(false);
        }

        if (resource instanceof Resource.ErrorState) {
            Resource.ErrorState error = (Resource.ErrorState) resource;
            // The failure's exception is cast to ServiceException to read its numeric error code.
            // Example: code 403 re-enables resend before the toast, while any other code leaves
            // the resend state as it was and only shows the toast.
            Integer code = ((ServiceException) error.exception).getError().getErrorCode();
            if (code.equals(403)) {
                activity.setResendEnabled(true);
            }
            AppUtils.showToast(activity, error.exception.getLocalizedMessage(), Toast.LENGTH_LONG, false);
        }
        return Unit.INSTANCE;
    }
}
