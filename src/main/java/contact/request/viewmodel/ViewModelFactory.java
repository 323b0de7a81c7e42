package contact.request.viewmodel;

import o.o.m0;
import o.o.o0;

import app.contacts.repository.ContactRequestRepository;

import t.q.b.i;

public final class ViewModelFactory implements o0.b {
    @Override
    public <T extends m0> T a(Class<T> cls) {
        i.d(cls, "aClass");
        // Always builds a ContactRequestViewModel, whatever class is requested.
        return (T) new ContactRequestViewModel(new ContactRequestRepository(null));
    }
}
