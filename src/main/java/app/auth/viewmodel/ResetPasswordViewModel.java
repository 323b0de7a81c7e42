package app.auth.viewmodel;

import app.util.AppUtils;
import app.util.Resource;

import o.o.c0;
import o.o.m0;

import r.a.c0.b;

public class ResetPasswordViewModel extends m0 {
    public c0<Resource<Boolean>> successState = new c0<>();
    public c0<String> errorMessage = new c0<>();
    public b disposables = new b();

    public void onSuccess() throws Exception {
        successState.b(new Resource<>(true));
    }

    public final void onError(Throwable throwable){
        // The throwable is reduced to its message text, and the error itself is not kept.
        String errMsg  = AppUtils.getErrorMessage(throwable);
        errorMessage.b(errMsg);
    }
}
