/*
 * Holds the contact list state for a screen. onContactsLoaded publishes the list taken from a
 * ContactsRes, and onContactsError publishes readable error text from AppUtils. Nothing in the
 * class starts a request, and onCleared disposes whatever callers add to disposables.
 */
package app.contacts.list;

import com.velvifen.contacts.service.model.response.ContactsRes;
import com.velvifen.core_lib.models.Contact;

import app.util.AppUtils;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class ContactsViewModel extends ViewModel {
    public MutableLiveData<List<Contact>> contacts = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    public final void onContactsLoaded(ContactsRes res) {
        this.contacts.setValue(res.getContacts());
    }

    public final void onContactsError(Throwable throwable) {
        String msg = AppUtils.getErrorMessage(throwable);
        this.errorMessage.setValue(msg);
    }

    @Override // o.o.m0
    public void onCleared() {
        this.disposables.dispose();
    }
}
