/*
 * Applies Boolean values from the observed data to a ChangePasswordActivity. Kinds 0 to 3 each
 * enable or disable one rule TextView: characters, upper case, lower case and length. Kind 4
 * stores the value in isValid and then calls refreshValidation. One class serves all five
 * observers, chosen by the kind given at construction; any other kind throws a
 * NullPointerException on the first change.
 */
package unnamed;

import android.widget.TextView;

import com.velvifen.profile.ui.change_password.ChangePasswordActivity;

import androidx.lifecycle.Observer;

public final class PasswordRuleObserver<T> implements Observer<T> {
    public final int kind;
    public final Object activity;

    public PasswordRuleObserver(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(T object) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            throw null;
                        }
                        Boolean value = (Boolean) object;
                        ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.activity;
                        changePasswordActivity.isValid = value;
                        // isValid is assigned before refreshValidation runs, so the refresh sees
                        // the new value.
                        ChangePasswordActivity.refreshValidation((ChangePasswordActivity) this.activity);
                    } else {
                        Boolean value = (Boolean) object;
                        TextView tvValidLength = ChangePasswordActivity.getViewBinding((ChangePasswordActivity) this.activity).tvValidLength;
                        // setEnabled takes a primitive boolean, so a null value throws a
                        // NullPointerException during unboxing.
                        tvValidLength.setEnabled(value);
                    }
                } else {
                    Boolean value = (Boolean) object;
                    TextView tvValidLowerCase = ChangePasswordActivity.getViewBinding((ChangePasswordActivity) this.activity).tvValidLowerCase;
                    tvValidLowerCase.setEnabled(value);
                }
            } else {
                Boolean value = (Boolean) object;
                TextView tvValidUpperCase = ChangePasswordActivity.getViewBinding((ChangePasswordActivity) this.activity).tvValidUpperCase;
                tvValidUpperCase.setEnabled(value);
            }
        } else {
            Boolean value = (Boolean) object;
            TextView tvValidCharacters = ChangePasswordActivity.getViewBinding((ChangePasswordActivity) this.activity).tvValidCharacters;
            tvValidCharacters.setEnabled(value);
        }
    }
}
