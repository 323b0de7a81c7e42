/*
 * Function for switchMap in the save stage. Each new URL string yields a fresh coroutine LiveData
 * whose block runs an UpdatePhotoUrlJob for that URL, and the result is exposed as the view
 * model's updateState.
 */
package app.profile.photoupload;

import androidx.arch.core.util.Function;

import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.profile.repository.ProfileRepositoryV2;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class PhotoUrlSaveMapper<I, O> implements Function {
    public final ProfileRepositoryV2 profileRepository;
    public final UploadProfilePhotoViewModel viewModel;

    public PhotoUrlSaveMapper(UploadProfilePhotoViewModel uploadProfilePhotoViewModel, ProfileRepositoryV2 profileRepositoryV2) {
        this.viewModel = uploadProfilePhotoViewModel;
        this.profileRepository = profileRepositoryV2;
    }

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        // The 5000 ms timeout keeps the block running for five seconds after the last observer
        // leaves before it is cancelled, for example across a configuration change.
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> new UpdatePhotoUrlJob(str, this).invoke((LiveDataScope) scope, (Continuation) cont));
    }
}
