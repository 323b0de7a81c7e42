/*
 * View model for the edit-gender screen with three independent request pipelines. A gender id
 * written to query starts SelectGenderJob, any value written to confirmRequest starts
 * FetchGendersJob, and any value written to saveRequest starts SyncGenderJob. Each result is a
 * switchMap LiveData, so a new trigger value drops the previous request's stream. The jobs receive
 * this view model, which lets them reach repository and the genders and selectedGender holders.
 */
package app.profile.gender.fetch;

import androidx.lifecycle.LiveData;

import com.velvifen.profile.model.Gender;

import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;
import app.profile.repository.ProfileRepositoryV2;

import java.util.List;

import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class EditGenderViewModel extends CoroutineViewModel {
    /**
     * Plain holders that the jobs fill and read; they are not derived from any trigger.
     */
    public MutableLiveData<List<Gender>> genders = new MutableLiveData<>();
    public MutableLiveData<Gender> selectedGender = new MutableLiveData<>();
    public final MutableLiveData<String> query = new MutableLiveData<>();
    public final LiveData<Resource.Success<Gender>> searchResults;
    public final MutableLiveData<Boolean> confirmRequest;
    public final LiveData<Resource<List<Gender>>> confirmResult;
    public final MutableLiveData<Boolean> saveRequest;
    public final LiveData<Resource<MutableLiveData<Gender>>> saveResult;
    public final ProfileRepositoryV2 repository;

    // Each trigger is switch-mapped to a coroutine-backed LiveData that runs its request.
    public EditGenderViewModel(ProfileRepositoryV2 profileRepositoryV2) {
        super();
        repository = profileRepositoryV2;
        LiveData mapped = Transformations.switchMap(query, new Function() {
            @Override
            public Object apply(Object it) {
                String query = (String) it;
                // With a 5000 ms timeout, the coroutine keeps running for five seconds after the
                // last observer detaches. A brief configuration change therefore resumes the same
                // search instead of restarting it.
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> new SelectGenderJob(query, EditGenderViewModel.this).invoke((LiveDataScope) scope, (Continuation) cont));
            }
        });
        // Fails fast if switchMap ever returned null; the same check guards the other two
        // pipelines.
        Intrinsics.checkExpressionValueIsNotNull(mapped, "Transformations.switchMap(this) { transform(it) }");
        searchResults = mapped;

        confirmRequest = new MutableLiveData<>();
        LiveData mapped1 = Transformations.switchMap(confirmRequest, new Function() {
            @Override
            public Object apply(Object it) {
                // The Boolean itself is never read, so setting false starts the fetch just as true
                // does; the same holds for saveRequest below.
                Boolean request = (Boolean) it;
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> new FetchGendersJob(EditGenderViewModel.this).invoke((LiveDataScope) scope, (Continuation) cont));
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(mapped1, "Transformations.switchMap(this) { transform(it) }");
        confirmResult = mapped1;
        saveRequest = new MutableLiveData<>();
        LiveData mapped2 = Transformations.switchMap(saveRequest, new Function() {
            @Override
            public Object apply(Object it) {
                Boolean request = (Boolean) it;
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> new SyncGenderJob(EditGenderViewModel.this).invoke((LiveDataScope) scope, (Continuation) cont));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(mapped2, "Transformations.switchMap(this) { transform(it) }");
        saveResult = mapped2;
    }
}
