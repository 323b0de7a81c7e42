package app.auth.viewmodel;

import app.auth.repository.VerifyPinRepository;

import o.o.m0;
import o.o.o0;

import t.q.b.i;

public final class VerifyPinViewModelFactory implements o0.b {
    @Override
    public <T extends m0> T a(Class<T> aClass) {
        i.d(aClass, "aClass");
        VerifyPinRepository req = VerifyPinRepository.getInstance();
        i.a(req, "VerifyPinRepository.createVerifyRepository()");
        // Returns VerifyPinViewModel whatever class is requested, always backed by the shared
        // VerifyPinRepository.
        return (T) new VerifyPinViewModel(req);
    }
}
