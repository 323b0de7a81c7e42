/*
 * Starts a send-PIN request with the number currently in the input field.
 */
package app.cache.lookup;

import android.view.View;
import android.widget.TextView;

import com.velvifen.profile.ui.edit_account.mobile_number.EditMobileNumberActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SendPinClickListener implements View.OnClickListener {
    public final EditMobileNumberActivity activity;

    public SendPinClickListener(EditMobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextView errorText = EditMobileNumberActivity.getBinding(activity).tvErrorMsg;
        Intrinsics.checkExpressionValueIsNotNull(errorText, "viewBinding.tvErrorMsg");
        // The old error text is hidden first, so a message from an earlier failure does not stay
        // on screen while the new request runs.
        errorText.setVisibility(View.GONE);
        // Every click sets the trigger, even with an unchanged number, so each one starts a new
        // request through the view model's switchMap.
        activity.editMobileNumberViewModel.sendPinTrigger.setValue(
                String.valueOf(EditMobileNumberActivity.getBinding(activity).etMobileNumber.getText())
        );
    }
}
