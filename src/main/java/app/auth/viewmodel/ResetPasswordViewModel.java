/*
 * Reports the outcome of reset password work: success as a one-shot Event and failure as a plain
 * message string. Rx subscriptions collected in disposables are disposed when the view model is
 * cleared.
 */
package app.auth.viewmodel;

import app.util.AppUtils;
import app.util.Event;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class ResetPasswordViewModel extends ViewModel {
    public MutableLiveData<Event<Boolean>> successState = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    public void onSuccess() throws Exception {
        successState.setValue(new Event<>(true));
    }

    public final void onError(Throwable throwable){
        String errMsg  = AppUtils.getErrorMessage(throwable);
        // Only the message is kept and the status code is not read. errorMessage is not an Event,
        // so an observer that attaches later receives the last message again.
        errorMessage.setValue(errMsg);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
