package app.auth.reset;

import com.velvifen.core_lib.repository.network.model.ErrorResponse;
import com.velvifen.core_lib.repository.network.model.ServiceException;

import app.state.RequestState;
import app.util.AppUtils;
import app.util.Resource;

import o.o.c0;
import o.o.m0;

import r.a.c0.b;
import r.a.c0.c;

public class SignUpPasswordViewModel extends m0 {

    /**
     * Both start empty, so canSubmit stays false until each is filled and updateCanSubmit runs.
     */
    public String password;
    public String confirmPassword;
    public c0<Boolean> canSubmit;
    public c0<Resource<RequestState<Void>>> signUpResult;
    public b disposables;

    public SignUpPasswordViewModel() {
        // live data instances created but never stored
        new c0<>();
        new c0<>();
        password = "";
        confirmPassword = "";
        canSubmit = new c0<>();
        signUpResult = new c0<>();

        disposables = new b();

    }

    /**
     * Call after every change to either field, because canSubmit is not recomputed anywhere else.
     * Only emptiness is checked here; the two values are not compared.
     */
    public final void updateCanSubmit() {
        canSubmit.b(!password.isEmpty() && !confirmPassword.isEmpty());
    }

    /**
     * Loading is posted when the request is subscribed, before any result arrives.
     */
    public void onSubscribe(c d) throws Exception {
        signUpResult.a(new Resource<>(RequestState.Loading.INSTANCE));
    }

    /**
     * The message and HTTP status are wrapped in a ServiceException, so observers get one error
     * type for every failure.
     */
    public void onError(Throwable e) throws Exception {
        String error = AppUtils.getErrorMessage(e);
        int code = AppUtils.getHttpStatusCode(e);
        ErrorResponse errorResponse = new ErrorResponse(error, code);
        ServiceException serviceException = new ServiceException(errorResponse);
        signUpResult.a(new Resource<>(new RequestState.ErrorState<>(serviceException)));
    }

    public void onComplete() throws Exception {
        signUpResult.a(new Resource<>(RequestState.Success.INSTANCE));
    }

    @Override
    public void b() {
        disposables.a();
    }
}
