package app.auth.viewmodel;

import app.auth.repository.VerifyPinRepository;
import app.auth.reset.ResetPasswordViewModel;

import o.o.m0;
import o.o.o0;

import t.q.b.i;

public final class OtpViewModelFactory implements o0.b {
    @Override
    public <T extends m0> T a(Class<T> aClass) {
        i.d(aClass, "aClass");
        VerifyPinRepository req = VerifyPinRepository.getInstance();
        i.a(req, "VerifyPinRepository.createVerifyRepository()");
        // Always builds app.auth.reset.ResetPasswordViewModel, whatever class is asked for. Asking
        // for another type fails where the caller uses the result.
        return (T) new ResetPasswordViewModel(req);
    }
}
