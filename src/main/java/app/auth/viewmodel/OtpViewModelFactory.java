/*
 * Ignores the requested class and always builds a ResetPasswordViewModel around the shared
 * VerifyPinRepository. The cast is unchecked, so a request for any other class fails only where
 * the caller uses the result.
 */
package app.auth.viewmodel;

import app.auth.repository.VerifyPinRepository;
import app.auth.reset.ResetPasswordViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class OtpViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        Intrinsics.checkParameterIsNotNull(aClass, "aClass");
        VerifyPinRepository req = VerifyPinRepository.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(req, "VerifyPinRepository.createVerifyRepository()");
        return (T) new ResetPasswordViewModel(req);
    }
}
