package app.auth.reset;

import app.auth.repository.RegistrationRepository;

import o.o.m0;
import o.o.o0;

import t.q.b.i;

public final class RegistrationViewModelFactory implements o0.b {

    @Override
    public <T extends m0> T a(Class<T> aClass) {
        i.d(aClass, "aClass");
        RegistrationRepository repository = RegistrationRepository.getInstance();
        i.a(repository, "RegistrationRepository.c…eRegistrationRepository()");
        // Every request yields a new CreatePasswordViewModel built with the repository, whatever
        // class is asked for.
        return (T) new CreatePasswordViewModel(repository);
    }
}
