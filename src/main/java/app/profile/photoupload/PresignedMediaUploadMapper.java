/*
 * Function for switchMap in the upload stage. Every PreSignedProfileMediaRes pushed into
 * presignedMedia produces a new coroutine LiveData running a PresignedPhotoUploadJob, and that
 * LiveData becomes uploadState. Because switchMap drops the previous LiveData, a newer value stops
 * results from an older upload from reaching observers.
 */
package app.profile.photoupload;

import androidx.arch.core.util.Function;

import com.velvifen.profile.service.model.PreSignedProfileMediaRes;

import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.profile.repository.ProfileRepositoryV2;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class PresignedMediaUploadMapper<I, O> implements Function {
    public final ProfileRepositoryV2 profileRepository;
    public final UploadProfilePhotoViewModel viewModel;

    public PresignedMediaUploadMapper(UploadProfilePhotoViewModel uploadProfilePhotoViewModel, ProfileRepositoryV2 profileRepositoryV2) {
        this.viewModel = uploadProfilePhotoViewModel;
        this.profileRepository = profileRepositoryV2;
    }

    @Override
    public Object apply(Object obj) {
        PreSignedProfileMediaRes preSignedProfileMediaRes = (PreSignedProfileMediaRes) obj;
        // The job receives this mapper, whose public fields expose the repository and the view
        // model.
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> new PresignedPhotoUploadJob(preSignedProfileMediaRes, this).invoke((LiveDataScope) scope, (Continuation) cont));
    }
}
