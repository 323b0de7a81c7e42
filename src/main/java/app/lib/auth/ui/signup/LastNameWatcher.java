package app.lib.auth.ui.signup;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvifen.authentication_lib.ui.signup.RegisterProfileFragment;

/**
 * Keeps the sign-up view model's last name (its confirmPassword field, which the name check sends) in step
 * with the field, and recomputes whether the form can be submitted.
 */
public class LastNameWatcher implements TextWatcher {
    private final RegisterProfileFragment fragment;

    public LastNameWatcher(RegisterProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.viewModel.confirmPassword = s.toString().trim();
        fragment.viewModel.updateCanSubmit();
    }
}
