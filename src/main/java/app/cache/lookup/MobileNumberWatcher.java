/*
 * Keeps the send-PIN button enabled or disabled in step with the mobile number field after each
 * edit.
 */
package app.cache.lookup;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvifen.profile.ui.edit_account.mobile_number.EditMobileNumberActivity;

import app.util.StringUtil;

public final class MobileNumberWatcher implements TextWatcher {
    public final EditMobileNumberActivity activity;

    public MobileNumberWatcher(EditMobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // NO OP
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // NO OP
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is reread from the binding rather than taken from the Editable argument.
        // Example: entering a number equal to currentMobileNumber disables the button even when it
        // is valid; only a different number that passes StringUtil.isValidMobileNumber enables it.
        String mobileNumber = String.valueOf(EditMobileNumberActivity.getBinding(activity).etMobileNumber.getText());
        EditMobileNumberActivity.getBinding(activity).btnSendPin.setEnabled(!mobileNumber.equals(activity.currentMobileNumber) &&
                StringUtil.isValidMobileNumber(mobileNumber));
    }
}
