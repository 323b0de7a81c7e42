/*
 * Holds a message, an error text and a loading flag for a view to observe. The plain isLoading
 * field is mirrored into loadingState, and both clearMessage and onError end loading. onCleared
 * disposes the disposables.
 */
package app.comment.viewmodel;

import app.util.AppUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class ErrorViewModel extends ViewModel {
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> retryEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public boolean isLoading = false;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    public final void clearMessage() {
        isLoading = false;
        message.setValue("");
        loadingState.setValue(isLoading);
    }

    /**
     * Turns the throwable into text with AppUtils.getErrorMessage and stores it in errorMessage,
     * leaving message unchanged.
     */
    public void onError(Throwable errorThrowable) throws Exception {
        isLoading = false;
        String errMessage = AppUtils.getErrorMessage(errorThrowable);
        errorMessage.setValue(errMessage);
        loadingState.setValue(isLoading);
    }
}
