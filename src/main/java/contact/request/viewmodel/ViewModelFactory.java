package contact.request.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.contacts.repository.ContactRequestRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.b {
    @Override
    public <T extends ViewModel> T a(Class<T> cls) {
        i.d(cls, "aClass");
        // Always builds a ContactRequestViewModel, whatever class is requested.
        return (T) new ContactRequestViewModel(new ContactRequestRepository(null));
    }
}
