/*
 * Holds the state for nominating a location: the chosen location, the nominate response, and
 * loading and error flags. Both callbacks clear loadingFlag, and the error path also prints the
 * stack trace and sets errorFlag.
 */
package app.location.viewmodel;

import com.velvifen.core_lib.models.Location;
import com.velvifen.location.service.model.response.NominateLocRes;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class NominateLocationViewModel extends ViewModel {
    public MutableLiveData<NominateLocRes> nominateResult = new MutableLiveData<>();
    public MutableLiveData<Location> selectedLocation = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Disposes the collected Rx work so that its callbacks stop once the view model is cleared.
     */
    @Override
    public void onCleared() {
        disposables.dispose();
    }

    public void selectLocation(Location location) throws Exception {
        selectedLocation.setValue(location);
    }

    public final void onNominateSuccess(NominateLocRes res){
        nominateResult.setValue(res);
        loadingFlag.setValue(false);
    }

    /**
     * Nothing in this class sets errorFlag back to false, so it stays true after a later success.
     */
    public final void onNominateError(Throwable throwable) {
        throwable.printStackTrace();
        errorFlag.setValue(true);
        loadingFlag.setValue(false);
    }


}
