package app.auth.viewmodel;

import android.util.Pair;

import app.util.AppUtils;
import app.util.Resource;

import o.o.c0;
import o.o.m0;

import r.a.c0.b;

public class PinErrorViewModel extends m0 {
    public c0<Resource<Boolean>> successState = new c0<>();
    public c0<Resource<Pair<Integer, String>>> errorState = new c0<>();
    public b disposables = new b();

    public void onSuccess() throws Exception {
        successState.b(new Resource<>(true));
    }
    public final void onError(Throwable throwable){
       String errMsg  = AppUtils.getErrorMessage(throwable);
       int code = AppUtils.getHttpStatusCode(throwable);
       // The pair holds the HTTP status code first and the message second. Observers must read it
       // in that order.
       errorState.b(new Resource<>(new Pair<>(code, errMsg)));
    }

}
