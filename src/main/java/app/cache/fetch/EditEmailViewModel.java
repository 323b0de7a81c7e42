/*
 * Holds the edit-email input and its save result. Setting email switch-maps to a fresh request
 * LiveData from EditEmailSwitchMapper, and emailResult follows only the newest one. The repository
 * is assigned after the switchMap is built; this works because the mapper runs only once email has
 * a value and emailResult is observed.
 */
package app.cache.fetch;

import androidx.lifecycle.LiveData;

import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;
import app.util.Event;
import app.profile.repository.ProfileRepositoryV2;

import kotlin.Unit;

import androidx.lifecycle.Transformations;

import androidx.lifecycle.MutableLiveData;
import androidx.arch.core.util.Function;

public final class EditEmailViewModel extends CoroutineViewModel {
    public final ProfileRepositoryV2 profileRepository;
    public final MutableLiveData<String> email;
    public final LiveData<Event<Resource<Unit>>> emailResult;

    public EditEmailViewModel(ProfileRepositoryV2 profileRepository) {
        super();
        this.email = new MutableLiveData<>();
        EditEmailSwitchMapper switchMapper = new EditEmailSwitchMapper(this);
        Function mapper = (Function) switchMapper;
        LiveData mapped = Transformations.switchMap(email, mapper);
        this.emailResult = (LiveData) mapped;
        this.profileRepository = profileRepository;
    }
}
