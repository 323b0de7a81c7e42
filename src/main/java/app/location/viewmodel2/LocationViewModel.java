/*
 * Backs a location screen with LiveData. fetchLocation loads search results into locations,
 * loadSavedLocations loads the saved list into the same field, and the save and remove callbacks
 * patch one entry of that list in place. Network calls run on the io scheduler and deliver on the
 * main thread, which setValue needs, and each subscription is added to disposables so onCleared
 * can drop it. isLoading and isSavedLoading track progress, and errors are split across
 * errorMessage, removeErrorMessage and saveErrorMessage.
 */
package app.location.viewmodel2;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velvifen.core_lib.models.Location;
import com.velvifen.location.service.model.request.AutoLocReq;

import app.location.repository.AutoLocationRepository;
import app.util.AppUtils;
import app.util.BaseRequestBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LocationViewModel extends ViewModel {

    public MutableLiveData<List<Location>> locations = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<String> removeErrorMessage = new MutableLiveData<>();
    public MutableLiveData<String> saveErrorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSaved = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSavedLoading = new MutableLiveData<>();
    public CompositeDisposable disposables;
    public AutoLocReq request;

    public LocationViewModel() {
        // Clearing the shared repository makes the next getInstance build a new one, which reads
        // the auth token again.
        AutoLocationRepository.instance = null;
        disposables = new CompositeDisposable();
        request = new AutoLocReq("");
        // isLoading starts false so observers see a value before any load; the other flags stay
        // null until they are first set.
        isLoading.setValue(false);
    }

    /**
     * Does not raise isLoading itself; both outcomes lower it, and a failure also replaces
     * locations with an empty list.
     */
    public void fetchLocation(AutoLocReq req) {
        Disposable disposable = AutoLocationRepository.getInstance()
                .locationService.doGetLocation(req)
                .flatMap(AutoLocationRepository::locationListSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationsLoaded, this::onLoadError);
        disposables.add(disposable);
    }

    /**
     * replaceLocation matches body into the current list by equals, and isSaved then reports the
     * new saved state.
     */
    public void onRemoveSuccess(Location body) throws Exception {
        body.setSaved(false);
        body.setLoading(false);
        replaceLocation(body);
        isSaved.setValue(false);
    }

    public void onLocationSaved(Location body) throws Exception {
        body.setSaved(true);
        body.setLoading(false);
        replaceLocation(body);
        isSaved.setValue(true);
    }

    public void loadSavedLocations() {
        isSavedLoading.setValue(true);
        isLoading.setValue(true);
        Disposable disposable = AutoLocationRepository.getInstance()
                .locationService.doGetSavedLocation(BaseRequestBuilder.build())
                .flatMap(AutoLocationRepository::nonNullLocationListSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSavedLocationsLoaded, this::onFailure);
        disposables.add(disposable);
    }

    public void onRemoveError(Location body, Throwable throwable) throws Exception {
        String message = AppUtils.getErrorMessage(throwable);
        Log.e(LocationViewModel.class.getSimpleName(), "errorMessage: ", throwable);
        // A 403 status posts an empty string to removeErrorMessage and leaves errorMessage
        // untouched; any other failure posts the readable message to errorMessage.
        if (AppUtils.getHttpStatusCode(throwable) == 403) {
            removeErrorMessage.setValue("");
            message = "";
        } else {
            errorMessage.setValue(message);
        }
        // In both cases the item leaves its loading state and is posted again through locations.
        body.setSaved(false);
        body.setLoading(false);
        replaceLocation(body);
    }

    public void onSaveError(Location body, Throwable throwable) throws Exception {
        String message = AppUtils.getErrorMessage(throwable);
        Log.e(LocationViewModel.class.getSimpleName(), "errorMessage: ", throwable);
        if (AppUtils.getHttpStatusCode(throwable) == 403) {
            saveErrorMessage.setValue("");
            message = "";
        } else {
            errorMessage.setValue(message);
        }
        body.setSaved(true);
        body.setLoading(false);
        replaceLocation(body);
    }

    private void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        isLoading.setValue(false);
        locations.setValue(new ArrayList<>());
        String message = AppUtils.getErrorMessage(throwable);
        Log.e(LocationViewModel.class.getSimpleName(), "errorMessage: ", throwable);
        errorMessage.setValue(message);
    }


    private void onLocationsLoaded(List<Location> list) {
        locations.setValue(list);
        isLoading.setValue(false);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    private void onFailure(Throwable throwable) {
        String message = AppUtils.getErrorMessage(throwable);
        Log.e(LocationViewModel.class.getSimpleName(), "errorMessage:", throwable);
        isSavedLoading.setValue(false);
        isLoading.setValue(false);
        errorMessage.setValue(message);
    }

    private void onSavedLocationsLoaded(List<Location> list) {
        isSavedLoading.setValue(false);
        isLoading.setValue(false);
        locations.setValue(list);
    }

    /**
     * Expects locations to already hold a list from a load. Example: with list [A, B], a location
     * equal to B replaces index 1. A location that matches nothing leaves the list unchanged, but
     * the same list is still posted, so observers fire again.
     */
    private void replaceLocation(Location location) {
        List<Location> locationList = locations.getValue();
        if (locationList.contains(location)) {
            int position = locationList.indexOf(location);
            locationList.set(position, location);
        }
        locations.setValue(locationList);
    }


}
