/*
 * Holds the three-step photo upload pipeline as chained LiveData. croppedFile feeds
 * presignedResult, presignedMedia feeds uploadState, and photoUrl feeds updateState, each through
 * switchMap with a mapper that shares the repository. The steps are not linked to one another
 * here; an observer must copy each Success payload into the next MutableLiveData. No job starts
 * until the derived LiveData are observed.
 */
package app.profile.photoupload;

import androidx.lifecycle.LiveData;

import com.velvifen.profile.service.model.PreSignedProfileMediaRes;

import java.io.File;

import androidx.lifecycle.MutableLiveData;

import app.core.resource.Resource;
import app.core.fragment.CoroutineViewModel;
import androidx.lifecycle.Transformations;
import app.profile.repository.ProfileRepositoryV2;

import kotlin.Unit;

public final class UploadProfilePhotoViewModel extends CoroutineViewModel {
    public final MutableLiveData<File> croppedFile = new MutableLiveData<>();
    public final LiveData<Resource<PreSignedProfileMediaRes>> presignedResult;
    public final MutableLiveData<PreSignedProfileMediaRes> presignedMedia;
    public final LiveData<Resource<String>> uploadState;
    public final MutableLiveData<String> photoUrl;
    public final LiveData<Resource<Unit>> updateState;

    public UploadProfilePhotoViewModel(ProfileRepositoryV2 profileRepositoryV2) {
        super();
        // Each source MutableLiveData must exist before the switchMap that reads it, since the
        // source is handed over at this point.
        LiveData<Resource<PreSignedProfileMediaRes>> presigned = Transformations.switchMap(this.croppedFile, new PresignedUrlMapper(this, profileRepositoryV2));
        this.presignedResult = presigned;
        this.presignedMedia = new MutableLiveData<>();
        LiveData<Resource<String>> upload = Transformations.switchMap(this.presignedMedia, new PresignedMediaUploadMapper(this, profileRepositoryV2));
        this.uploadState = upload;
        this.photoUrl = new MutableLiveData<>();
        LiveData<Resource<Unit>> update = Transformations.switchMap(this.photoUrl, new PhotoUrlSaveMapper(this, profileRepositoryV2));
        this.updateState = update;
    }
}
