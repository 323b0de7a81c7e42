package app.auth.reset;

import app.util.AppUtils;
import app.util.Resource;

import o.o.c0;
import o.o.m0;

import r.a.c0.b;

public class ProgressViewModel extends m0 {

    public c0<Resource<Boolean>> resultFlag = new c0<>();
    public c0<Resource<String>> errorMessage = new c0<>();
    public c0<Resource<Boolean>> isLoading = new c0<>();
    public b disposables;

    public ProgressViewModel() {
        disposables = new b();
    }

    /**
     * The result is posted before isLoading is cleared, so observers see the outcome by the time
     * loading ends.
     */
    public final void postSuccess(boolean success) {
        resultFlag.b(new Resource<>(success));
        isLoading.b(new Resource<>(false));
    }

    /**
     * Only the message text is kept here; the HTTP status is dropped.
     */
    public final void onError(Throwable e) {
        isLoading.b(new Resource<>(false));
        String error = AppUtils.getErrorMessage(e);
        errorMessage.b(new Resource<>(error));
    }

    @Override
    public void b() {
        disposables.a();
    }
}
