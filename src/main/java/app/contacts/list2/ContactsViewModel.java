package app.contacts.list2;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.velvifen.core_lib.models.Contact;

import app.contacts.repository.ContactsRepositoryV2;
import app.core.fragment.CoroutineViewModel;
import app.lib.core.resource.Resource;

import n.a.b.a.g.j;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps paging state for the contact list. Reloads are driven by pageTrigger values, and removals
 * by contactTrigger values.
 */
public final class ContactsViewModel extends CoroutineViewModel {

    public int page;
    public final ContactsRepositoryV2 contactsRepository;
    public final List<Contact> contacts;
    public boolean canLoadMore;
    public final MutableLiveData<Boolean> pageTrigger;
    public final LiveData<Resource<List<Contact>>> contactsResult;
    public final MutableLiveData<Contact> contactTrigger;
    public final LiveData<Resource<m_2>> removeResult;

    public ContactsViewModel(ContactsRepositoryV2 contactsRepository) {
        this.contactsRepository = contactsRepository;
        contacts = new ArrayList<>();
        // Starts true so the first scroll to the end may request a page. The scroll listener
        // checks this flag before every request.
        canLoadMore = true;
        pageTrigger = new MutableLiveData<>();

        // Each trigger value starts a new coroutine-backed LiveData
        contactsResult = j.a(pageTrigger, new Function() {
            @Override
            public Object apply(Object value) {
                // The flag is true after a removal and false from the scroll listener.
                Boolean reset = (Boolean) value;
                return j.a(null, 0L, new LoadContactsBlock(reset, null, this), 3);
            }
        });

        contactTrigger = new MutableLiveData<>();
        removeResult = j.a(contactTrigger, new Function() {
            @Override
            public Object apply(Object value) {
                Contact contact = (Contact) value;
                // Removal runs in this model's scope, while the contacts load above passes null.
                return j.a(ContactsViewModel.this.scope, 0L, new RemoveContactBlock(contact, null, this), 2);
            }
        });
    }

}
