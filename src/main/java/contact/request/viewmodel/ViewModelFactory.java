/*
 * Builds the view model for the contact request screens, with a new repository on every call.
 */
package contact.request.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.contacts.repository.ContactRequestRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "aClass");
        // The requested class is ignored; asking for any other type fails with a
        // ClassCastException at the caller.
        return (T) new ContactRequestViewModel(new ContactRequestRepository(null));
    }
}
