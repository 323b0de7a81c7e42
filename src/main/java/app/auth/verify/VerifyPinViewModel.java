package app.auth.verify;

import android.util.Pair;

import com.velvifen.authentication_lib.service.model.response.ResendRes;
import com.velvifen.authentication_lib.service.model.response.VerifyRes;

import app.util.AppUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class VerifyPinViewModel extends ViewModel {

    public MutableLiveData<VerifyRes> verifyResult = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<ResendRes> resendResult = new MutableLiveData<>();
    public MutableLiveData<Pair<Integer, String>> errorInfo = new MutableLiveData<>();

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    /**
     * Posts the message only; use postErrorInfo when observers also need the HTTP status.
     */
    public final void postErrorMessage(Throwable e) {
        String error = AppUtils.getErrorMessage(e);
        errorMessage.setValue(error);
    }

    /**
     * The pair holds the status code first and the message second, for example (404, message).
     */
    public final void postErrorInfo(Throwable e) {
        String error = AppUtils.getErrorMessage(e);
        int errorCode = AppUtils.getHttpStatusCode(e);
        errorInfo.setValue(new Pair<>(errorCode, error));
    }
}
