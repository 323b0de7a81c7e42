/*
 * Function for switchMap in the first stage. Each cropped File set on croppedFile becomes a new
 * coroutine LiveData running an UploadFileJob, exposed as presignedResult.
 */
package app.profile.photoupload;

import androidx.arch.core.util.Function;

import java.io.File;

import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.profile.repository.ProfileRepositoryV2;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class PresignedUrlMapper<I, O> implements Function {
    public final ProfileRepositoryV2 profileRepository;
    public final UploadProfilePhotoViewModel viewModel;

    public PresignedUrlMapper(UploadProfilePhotoViewModel uploadProfilePhotoViewModel, ProfileRepositoryV2 profileRepositoryV2) {
        this.viewModel = uploadProfilePhotoViewModel;
        this.profileRepository = profileRepositoryV2;
    }

    @Override
    public Object apply(Object obj) {
        File file = (File) obj;
        // EmptyCoroutineContext adds nothing to the builder's own context. The block runs in the
        // LiveData's scope and is cancelled 5000 ms after the LiveData loses its last observer.
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> new UploadFileJob(file, this).invoke((LiveDataScope) scope, (Continuation) cont));
    }
}
