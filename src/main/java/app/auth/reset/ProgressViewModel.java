/*
 * Publishes the outcome of an operation as one-shot Event values: postSuccess sets the result and
 * then clears loading, while onError clears loading and then sets a message read from the
 * throwable.
 */
package app.auth.reset;

import app.util.AppUtils;
import app.util.Event;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class ProgressViewModel extends ViewModel {

    public MutableLiveData<Event<Boolean>> resultFlag = new MutableLiveData<>();
    public MutableLiveData<Event<String>> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Event<Boolean>> isLoading = new MutableLiveData<>();
    public CompositeDisposable disposables;

    public ProgressViewModel() {
        disposables = new CompositeDisposable();
    }

    /**
     * Uses setValue, so this and onError must be called on the main thread, because LiveData
     * rejects setValue from other threads.
     */
    public final void postSuccess(boolean success) {
        resultFlag.setValue(new Event<>(success));
        isLoading.setValue(new Event<>(false));
    }

    public final void onError(Throwable e) {
        isLoading.setValue(new Event<>(false));
        String error = AppUtils.getErrorMessage(e);
        errorMessage.setValue(new Event<>(error));
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
