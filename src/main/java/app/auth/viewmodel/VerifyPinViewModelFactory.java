/*
 * Ignores the requested class and always returns a VerifyPinViewModel around the shared
 * VerifyPinRepository, so it must only be used where that type is requested.
 */
package app.auth.viewmodel;

import app.auth.repository.VerifyPinRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyPinViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        Intrinsics.checkParameterIsNotNull(aClass, "aClass");
        VerifyPinRepository req = VerifyPinRepository.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(req, "VerifyPinRepository.createVerifyRepository()");
        return (T) new VerifyPinViewModel(req);
    }
}
