package app.lib.auth.ui.signup;

import com.velvifen.authentication_lib.ui.signup.RegisterProfileFragment;

import app.ui.util.TextWatcherAdapter;

/**
 * Keeps the sign-up view model's first name, which the name check sends, in step
 * with the field, and recomputes whether the form can be submitted.
 */
public class FirstNameWatcher extends TextWatcherAdapter {

    public FirstNameWatcher(RegisterProfileFragment fragment) {
        super(text -> {
            fragment.viewModel.firstName = text.trim();
            fragment.viewModel.updateCanSubmit();
            return null;
        });
    }
}
