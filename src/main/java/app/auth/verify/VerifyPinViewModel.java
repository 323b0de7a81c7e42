/*
 * Sends OTP verify and resend requests through VerifyPinRepository's service on an IO thread and
 * delivers outcomes on the main thread to LiveData fields. A verify success passes through
 * SaveMobileNumberConsumer, then VerifyResponseConsumer sets verifyResult; a verify error becomes
 * a message in errorMessage. A resend success goes to resendResult, and a resend error goes to
 * errorInfo as a status code and message pair.
 */
package app.auth.verify;

import android.util.Pair;

import com.velvifen.authentication_lib.service.model.response.ResendRes;
import com.velvifen.authentication_lib.service.model.response.VerifyRes;

import app.auth.repository.SaveMobileNumberConsumer;
import app.auth.repository.VerifyPinRepository;
import app.util.AppUtils;
import com.velvifen.authentication_lib.service.model.request.ResendReq;
import com.velvifen.authentication_lib.service.model.request.VerifyReq;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class VerifyPinViewModel extends ViewModel {

    public MutableLiveData<VerifyRes> verifyResult = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<ResendRes> resendResult = new MutableLiveData<>();
    public MutableLiveData<Pair<Integer, String>> errorInfo = new MutableLiveData<>();

    /**
     * Shared by both request methods; onCleared disposes it, which cancels requests still running
     * and stops their callbacks.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    /**
     * The getters hand out the same mutable instances as the public fields.
     */
    public MutableLiveData<VerifyRes> getVerifyResult() {
        return verifyResult;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<ResendRes> getResendResult() {
        return resendResult;
    }

    public MutableLiveData<Pair<Integer, String>> getErrorInfo() {
        return errorInfo;
    }

    /**
     * A verified number is stored before verifyResult is posted; failures go to errorMessage.
     */
    public final void verifyOtp(String mobileNumber, String password, String otp, String requestToken, int churn) {
        VerifyReq req = new VerifyReq(mobileNumber, password, otp, requestToken, churn);
        // Work runs on an IO thread, but observeOn moves results to the main thread, which the
        // setValue calls in the consumers and in postErrorMessage need; doOnNext runs just before
        // VerifyResponseConsumer for each item.
        disposables.add(VerifyPinRepository.getInstance().verifyPinService.verifyOtp(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new SaveMobileNumberConsumer(mobileNumber))
                .subscribe(new VerifyResponseConsumer(this), this::postErrorMessage));
    }

    /**
     * Failures go to errorInfo, so observers can tell a blocked resend (403) from other errors.
     */
    public final void resendOtp(String mobileNumber, String requestToken, int churn) {
        ResendReq req = new ResendReq(mobileNumber, requestToken, churn);
        disposables.add(VerifyPinRepository.getInstance().verifyPinService.resendOtp(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResendResponseConsumer(this), this::postErrorInfo));
    }

    /**
     * Keeps only the message; unlike postErrorInfo, the status code is dropped.
     */
    public final void postErrorMessage(Throwable e) {
        String error = AppUtils.getErrorMessage(e);
        errorMessage.setValue(error);
    }

    public final void postErrorInfo(Throwable e) {
        String error = AppUtils.getErrorMessage(e);
        int errorCode = AppUtils.getHttpStatusCode(e);
        // Example: a failure with status 403 and message "Too many attempts" becomes Pair(403,
        // "Too many attempts").
        errorInfo.setValue(new Pair<>(errorCode, error));
    }
}
