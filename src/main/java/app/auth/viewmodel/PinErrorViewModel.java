/*
 * Exposes the success and error outcomes of pin work as one-shot Event LiveData, and disposes its
 * collected Rx subscriptions when cleared.
 */
package app.auth.viewmodel;

import android.util.Pair;

import app.util.AppUtils;
import app.util.Event;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class PinErrorViewModel extends ViewModel {
    public MutableLiveData<Event<Boolean>> successState = new MutableLiveData<>();
    public MutableLiveData<Event<Pair<Integer, String>>> errorState = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * setValue has to be called on the main thread, as with any MutableLiveData.
     */
    public void onSuccess() throws Exception {
        successState.setValue(new Event<>(true));
    }
    /**
     * An error is reported as a pair of HTTP status code and message, both derived from the
     * throwable by AppUtils.
     */
    public final void onError(Throwable throwable){
       String errMsg  = AppUtils.getErrorMessage(throwable);
       int code = AppUtils.getHttpStatusCode(throwable);
       errorState.setValue(new Event<>(new Pair<>(code, errMsg)));
    }

    @Override
    protected void onCleared() {
        // Disposing here stops Rx work added to disposables from calling back into this view model
        // after it is cleared.
        disposables.dispose();
        super.onCleared();
    }

}
