/*
 * Exposes contact search and contact removal as LiveData driven by two input fields. Setting
 * searchQuery or selectedContact makes switchMap build a new coroutine liveData whose block
 * receives the input and this view model. Screens observe searchResults and singleContact, which
 * carry Resource values. A block only runs once its output is observed and an input value has been
 * set.
 */
package app.contacts.search.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velvifen.core_lib.models.Contact;

import java.util.ArrayList;
import java.util.List;

import app.contacts.repository.ContactsRepositoryV2;
import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContactSearchViewModel extends CoroutineViewModel {
    public final ContactsRepositoryV2 contactRepository;
    public final List<Contact> contacts = new ArrayList();
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    // Each new query starts a fresh search
    public final LiveData<Resource<List<Contact>>> searchResults = Transformations.switchMap(this.searchQuery, new Function() {
        @Override
        public Object apply(Object input) {
            String query = (String) input;
            // With the 5000 ms timeout, the block keeps running for five seconds after the last
            // observer stops, so a brief configuration change does not restart the search. Because
            // switchMap drops the previous query's LiveData, results from an older query are no
            // longer forwarded.
            return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new SearchContactsBlock(query, null, ContactSearchViewModel.this));
        }
    });
    public final MutableLiveData<Contact> selectedContact = new MutableLiveData<>();
    // Each selected contact starts a fresh removal
    public final LiveData<Resource<List<Contact>>> singleContact = Transformations.switchMap(this.selectedContact, new Function() {
        @Override
        public Object apply(Object input) {
            Contact contact = (Contact) input;
            return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new RemoveContactBlock(contact, null, ContactSearchViewModel.this));
        }
    });

    public ContactSearchViewModel(ContactsRepositoryV2 contactsRepositoryV2) {
        // A null repository is rejected here with an exception instead of failing on first use.
        Intrinsics.checkParameterIsNotNull(contactsRepositoryV2, "contactRepository");
        this.contactRepository = contactsRepositoryV2;
    }
}
