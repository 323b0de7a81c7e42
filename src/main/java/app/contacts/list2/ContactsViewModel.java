/*
 * Holds the contacts screen's paging state and turns two triggers into coroutine-backed results.
 * Writing to pageTrigger starts a LoadContactsBlock, and writing a contact to contactTrigger
 * starts a RemoveContactBlock. Each block is handed this ViewModel, so it can reach the repository
 * and paging fields.
 */
package app.contacts.list2;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.velvifen.core_lib.models.Contact;

import app.contacts.repository.ContactsRepositoryV2;
import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;

import androidx.lifecycle.Transformations;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContactsViewModel extends CoroutineViewModel {

    public int page;
    public final ContactsRepositoryV2 contactsRepository;
    public final List<Contact> contacts;
    public boolean canLoadMore;
    public final MutableLiveData<Boolean> pageTrigger;
    public final LiveData<Resource<List<Contact>>> contactsResult;
    public final MutableLiveData<Contact> contactTrigger;
    public final LiveData<Resource<Unit>> removeResult;

    /** The paging cursor under the name the Kotlin jobs use. */
    public int getCurrentPage() {
        return page;
    }

    public void setCurrentPage(int currentPage) {
        page = currentPage;
    }

    public ContactsViewModel(ContactsRepositoryV2 contactsRepository) {
        this.contactsRepository = contactsRepository;
        contacts = new ArrayList<>();
        canLoadMore = true;
        pageTrigger = new MutableLiveData<>();

        // Each trigger value starts a new coroutine-backed LiveData
        contactsResult = Transformations.switchMap(pageTrigger, new Function() {
            @Override
            public Object apply(Object value) {
                Boolean reset = (Boolean) value;
                // With a 5000 ms timeout, the liveData builder cancels the block if no observer
                // stays active for that long.
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new LoadContactsBlock(reset, null, ContactsViewModel.this));
            }
        });

        contactTrigger = new MutableLiveData<>();
        removeResult = Transformations.switchMap(contactTrigger, new Function() {
            @Override
            public Object apply(Object value) {
                Contact contact = (Contact) value;
                // Unlike the load, removal runs in the ViewModel's own scope rather than an empty
                // context.
                return CoroutineLiveDataKt.liveData(ContactsViewModel.this.scope, 5000L, new RemoveContactBlock(contact, null, ContactsViewModel.this));
            }
        });
    }

}
