/*
 * Reacts to each send-PIN Resource state on the edit-mobile-number screen. It shows or hides the
 * loading dialog, opens the OTP screen on success, and reports a failure either as a toast or in
 * the screen's inline error text.
 */
package app.cache.lookup;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velvifen.profile.ui.edit_account.mobile_number.EditMobileNumberActivity;
import com.velvifen.profile.ui.edit_account.mobile_number.EditMobileNumberOtpActivity;

import app.core.resource.Resource;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MobileNumberStateHandler extends Lambda implements Function1 {
    public final EditMobileNumberActivity activity;

    public MobileNumberStateHandler(EditMobileNumberActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object input) {
        Resource resource = (Resource) input;
        Intrinsics.checkParameterIsNotNull(resource, "it");

        /**
         * Show loading
         */
        if (resource instanceof Resource.Loading) {
            // The isResumed check keeps a repeated Loading state from showing the dialog again
            // while it is already up; every non-loading state dismisses it.
            if (!activity.loadingDialog.isResumed()) {
                activity.loadingDialog.show(activity.getSupportFragmentManager(), "loading");
            }
        } else {
            activity.loadingDialog.dismiss();
        }

        /**
         * Navigate to verification
         */
        if (resource instanceof Resource.Success) {
            Intent intent = new Intent(activity, EditMobileNumberOtpActivity.class);
            // The number is read back from the input field at the moment of success, not taken
            // from the Resource, so it is whatever the field holds then.
            intent.putExtra("key_mobile_number", String.valueOf(EditMobileNumberActivity.getBinding(activity).etMobileNumber.getText()));
            // Request code 201 lets the calling activity recognise the OTP screen's result when it
            // comes back.
            activity.startActivityForResult(intent, 201);
        }

        /**
         * Handle error
         */
        if (resource instanceof Resource.ErrorState) {
            String msg = ((Resource.ErrorState) resource).exception.getLocalizedMessage();
            // Only an exact match on this message text counts as a network failure and gets a
            // toast; any other message, null included, is written into the inline error view
            // instead.
            boolean networkError = Intrinsics.areEqual((Object) msg, (Object) "No internet connection.");
            if (networkError) {
                AppUtils.showToast(activity, msg, Toast.LENGTH_LONG, false);
            } else {
                TextView errorText = EditMobileNumberActivity.getBinding(activity).tvErrorMsg;
                Intrinsics.checkExpressionValueIsNotNull(errorText, "viewBinding.tvErrorMsg");
                errorText.setVisibility(View.VISIBLE);
                errorText = EditMobileNumberActivity.getBinding(activity).tvErrorMsg;
                Intrinsics.checkExpressionValueIsNotNull(errorText, "viewBinding.tvErrorMsg");
                errorText.setText(msg);
            }
        }

        return Unit.INSTANCE;
    }
}
