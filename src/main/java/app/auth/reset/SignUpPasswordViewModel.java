/*
 * Keeps first and last name input, a canSubmit flag derived from them, and the progress of a
 * sign-up as Event-wrapped Resource values. onSubscribe, onError and onComplete post Loading,
 * ErrorState and Success in turn. All three use postValue, so they may be called from any thread.
 */
package app.auth.reset;

import com.velvifen.core_lib.repository.network.model.ErrorResponse;
import com.velvifen.core_lib.repository.network.model.ServiceException;

import app.core.resource.Resource;
import app.util.AppUtils;
import app.util.Event;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SignUpPasswordViewModel extends ViewModel {

    public String firstName;
    public String lastName;
    public MutableLiveData<Boolean> canSubmit;
    public MutableLiveData<Event<Resource<Void>>> signUpResult;
    public CompositeDisposable disposables;

    public SignUpPasswordViewModel() {
        // live data instances created but never stored
        new MutableLiveData<>();
        new MutableLiveData<>();
        // Both names start empty rather than null so that updateCanSubmit can call isEmpty; a null
        // in either field makes it throw.
        firstName = "";
        lastName = "";
        canSubmit = new MutableLiveData<>();
        signUpResult = new MutableLiveData<>();

        disposables = new CompositeDisposable();

    }

    /**
     * Call after every change to either field, because canSubmit is not recomputed anywhere else.
     * Only emptiness is checked here.
     */
    public final void updateCanSubmit() {
        canSubmit.setValue(!firstName.isEmpty() && !lastName.isEmpty());
    }

    public void onSubscribe(Disposable d) throws Exception {
        // If several postValue calls land before the main thread runs, observers see only the last
        // one, so a fast completion can hide Loading.
        signUpResult.postValue(new Event<>(Resource.Loading.INSTANCE));
    }

    public void onError(Throwable e) throws Exception {
        String error = AppUtils.getErrorMessage(e);
        int code = AppUtils.getHttpStatusCode(e);
        // The message and HTTP status taken from the throwable travel inside a ServiceException
        // held by ErrorState.
        ErrorResponse errorResponse = new ErrorResponse(error, code);
        ServiceException serviceException = new ServiceException(errorResponse);
        signUpResult.postValue(new Event<>(new Resource.ErrorState(serviceException)));
    }

    public void onComplete() throws Exception {
        // The result type is Void, so Success carries null.
        signUpResult.postValue(new Event<>(new Resource.Success<Void>(null)));
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
