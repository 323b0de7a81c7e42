/*
 * Drives the edit-name screen through two pipelines. Values set on canSave are switch-mapped into
 * saveResult, a coroutine LiveData run by EmitStateLambda, and values set on saveTrigger are
 * switch-mapped through SaveNameMapper into saveState, which carries the save request's Resource
 * states. refreshSaveEnabled recomputes canSave from the stored names and the change flag, so
 * those fields must be assigned before it is called.
 */
package app.profile.name.update;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.MutableLiveData;

import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;
import app.profile.repository.ProfileRepositoryV2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.arch.core.util.Function;
import kotlin.Unit;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class NameEditViewModel extends CoroutineViewModel {
    public final LiveData<Resource<Unit>> saveState;
    public final MutableLiveData<Boolean> saveTrigger;
    public final LiveData<Resource.Success<Boolean>> saveResult;
    public final MutableLiveData<Boolean> canSave = new MutableLiveData<>();

    public NameEditViewModel(ProfileRepositoryV2 profileRepositoryV2) {
        super();
        Intrinsics.checkParameterIsNotNull(profileRepositoryV2, "profileRepositoryV2");

        /**
         * Save-enabled result mapped from canSave
         */
        LiveData<Resource.Success<Boolean>> dataSave =
                Transformations.switchMap(
                        canSave,
                        new Function<Boolean, LiveData<Resource.Success<Boolean>>>() {
                            @Override
                            public final LiveData<Resource.Success<Boolean>> apply(Boolean input) {
                                // The Boolean from canSave is not passed to EmitStateLambda; each
                                // new value just starts a new run, which replaces the previous
                                // one.
                                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> new EmitStateLambda(NameEditViewModel.this).invoke((LiveDataScope) scope, (Continuation) cont));
                            }
                        });
        Intrinsics.checkExpressionValueIsNotNull(dataSave, "Transformations.switchMap(this) { transform(it) }");
        saveResult = dataSave;


        /**
         * Trigger and mapper for save state.
         */
        saveTrigger = new MutableLiveData<Boolean>();
        // The repository is handed to SaveNameMapper here instead of being stored on this view
        // model.
        LiveData<Resource<Unit>> stateSave =
                Transformations.switchMap(saveTrigger, new SaveNameMapper(this, profileRepositoryV2));
        Intrinsics.checkExpressionValueIsNotNull(stateSave, "Transformations.switchMap(this) { transform(it) }");
        saveState = stateSave;
    }

    /**
     * Must be set before refreshSaveEnabled runs, or that call throws
     * UninitializedPropertyAccessException.
     */
    public String firstName;
    public String lastName;
    public boolean hasChanged;

    public final void refreshSaveEnabled() {
        MutableLiveData<Boolean> trigger = canSave;
        String first = firstName;
        boolean enabled = false;
        if (first != null) {
            // Example: first name "Ana", last name "Li" and hasChanged true give true; a blank
            // last name such as "  ", or hasChanged false, gives false.
            if (!StringsKt.isBlank((CharSequence) first) && !StringsKt.isBlank((CharSequence) lastName) && hasChanged) {
                enabled = true;
            }
            trigger.setValue(enabled);
            return;
        }
        // Reached only when firstName is null; this call throws, so the throw below never
        // executes.
        Intrinsics.throwUninitializedPropertyAccessException("mFirstName");
        throw null;
    }
}
