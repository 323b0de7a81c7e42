package app.comment.viewmodel;

import app.util.AppUtils;

import o.o.c0;
import o.o.m0;

import r.a.c0.b;

public class ErrorViewModel extends m0 {
    public c0<String> message = new c0<>();
    public c0<String> errorMessage = new c0<>();
    public c0<Boolean> retryEnabled = new c0<>();
    public c0<Boolean> loadingState = new c0<>();
    public boolean isLoading = false;
    public b disposables = new b();

    /**
     * Disposes every subscription collected in disposables.
     */
    @Override
    public void b() {
        disposables.dispose();
    }

    /**
     * Clears isLoading first so loadingState receives false alongside the empty message.
     */
    public final void clearMessage() {
        isLoading = false;
        message.b("");
        loadingState.b(isLoading);
    }

    /**
     * Any error ends loading: isLoading resets before loadingState receives it.
     */
    public void onError(Throwable errorThrowable) throws Exception {
        isLoading = false;
        String errMessage = AppUtils.getErrorMessage(errorThrowable);
        errorMessage.b(errMessage);
        loadingState.b(isLoading);
    }
}
