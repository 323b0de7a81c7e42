/*
 * Maps each value set on the edit-name save trigger to a new coroutine LiveData whose block runs
 * UpdateNameLambda with this mapper, which holds both the view model and the repository it was
 * given.
 */
package app.profile.name.update;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;

import app.core.resource.Resource;
import app.profile.repository.ProfileRepositoryV2;
import androidx.arch.core.util.Function;
import kotlin.Unit;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class SaveNameMapper<I, O> implements Function<Boolean, LiveData<Resource<Unit>>> {
    public final NameEditViewModel viewModel;
    public final ProfileRepositoryV2 repository;

    public SaveNameMapper(NameEditViewModel viewModel, ProfileRepositoryV2 repository) {
        this.viewModel = viewModel;
        this.repository = repository;
    }

    @Override
    public LiveData<Resource<Unit>> apply(Boolean input) {
        // The Boolean input is not used, so every trigger value starts a new save, and the 5000 ms
        // timeout keeps that save running through a brief loss of observers.
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> new UpdateNameLambda(this).invoke((LiveDataScope) scope, (Continuation) cont));
    }
}
