package app.lib.auth.ui.signup;

import com.velvifen.authentication_lib.ui.signup.RegisterProfileFragment;

import app.ui.util.TextWatcherAdapter;

/**
 * Keeps the sign-up view model's last name, which the name check sends, in step
 * with the field, and recomputes whether the form can be submitted.
 */
public class LastNameWatcher extends TextWatcherAdapter {

    public LastNameWatcher(RegisterProfileFragment fragment) {
        super(text -> {
            fragment.viewModel.lastName = text.trim();
            fragment.viewModel.updateCanSubmit();
            return null;
        });
    }
}
