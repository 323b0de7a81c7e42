package app.auth.verify;

import android.util.Pair;

import com.velvifen.authentication_lib.service.model.response.ResendRes;
import com.velvifen.authentication_lib.service.model.response.VerifyRes;

import app.util.AppUtils;

import o.o.c0;
import o.o.m0;

import r.a.c0.b;

public class VerifyPinViewModel extends m0 {

    public c0<VerifyRes> verifyResult = new c0<>();
    public c0<String> errorMessage = new c0<>();
    public c0<ResendRes> resendResult = new c0<>();
    public c0<Pair<Integer, String>> errorInfo = new c0<>();

    public b disposables = new b();

    @Override
    public void b() {
        disposables.a();
    }

    /**
     * Posts the message only; use postErrorInfo when observers also need the HTTP status.
     */
    public final void postErrorMessage(Throwable e) {
        String error = AppUtils.getErrorMessage(e);
        errorMessage.b(error);
    }

    /**
     * The pair holds the status code first and the message second, for example (404, message).
     */
    public final void postErrorInfo(Throwable e) {
        String error = AppUtils.getErrorMessage(e);
        int errorCode = AppUtils.getHttpStatusCode(e);
        errorInfo.b(new Pair<>(errorCode, error));
    }
}
