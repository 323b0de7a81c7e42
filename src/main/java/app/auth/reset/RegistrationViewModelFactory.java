/*
 * Factory that builds a CreatePasswordViewModel on the RegistrationRepository singleton, whatever
 * class is requested.
 */
package app.auth.reset;

import app.auth.repository.RegistrationRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        Intrinsics.checkParameterIsNotNull(aClass, "aClass");
        RegistrationRepository repository = RegistrationRepository.getInstance();
        // Throws if getInstance returned null, rather than handing the view model a null
        // repository.
        Intrinsics.checkExpressionValueIsNotNull(repository, "RegistrationRepository.c…eRegistrationRepository()");
        // The cast is unchecked, so a mismatched T fails only where the caller uses the result.
        return (T) new CreatePasswordViewModel(repository);
    }
}
