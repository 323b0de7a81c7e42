/*
 * Holds the state and LiveData pipelines behind the search screen. Three MutableLiveData triggers
 * (selectContact, removeContact and searchQuery) are each turned by Transformations.switchMap into
 * a result LiveData. That result runs a coroutine block built from the new value and this view
 * model. Listeners post to a trigger and observe its result, while contacts, hasMore and the page
 * fields are plain public state they read and change directly.
 */
package app.contacts.noncontact;

import androidx.lifecycle.LiveData;

import app.contacts.repository.ContactsRepositoryV2;
import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;

import com.velvifen.core_lib.models.NonContact;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.arch.core.util.Function;

public final class NonContactViewModel extends CoroutineViewModel {

    public NonContactViewModel(ContactsRepositoryV2 contactsRepositoryV2) {
        Intrinsics.checkParameterIsNotNull(contactsRepositoryV2, "contactsRepositoryV2");
        this.contactsRepository = contactsRepositoryV2;
        this.contacts = new ArrayList<>();
        this.hasMore = true;
        this.selectContact = new MutableLiveData<>();
        // switchMap runs this function for each new value posted to selectContact and switches
        // observers to the returned LiveData, so posting a second contact stops delivery from the
        // first one's result.
        LiveData selectResult = Transformations.switchMap(this.selectContact, new Function() {
            @Override
            public Object apply(Object input) {
                NonContact contact = (NonContact) input;
                // The liveData builder starts the block once the result has an active observer and
                // cancels it if no observer stays active for 5000 ms.
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new InviteNonContactBlock(contact, null, NonContactViewModel.this));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(selectResult, "Transformations.switchMap(this) { transform(it) }");
        this.selectContactResult = selectResult;
        this.removeContact = new MutableLiveData<>();
        LiveData removeResult = Transformations.switchMap(this.removeContact, new Function() {
            @Override
            public Object apply(Object input) {
                NonContact contact = (NonContact) input;
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new MarkNonContactBlock(contact, null, NonContactViewModel.this));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(removeResult, "Transformations.switchMap(this) { transform(it) }");
        this.removeContactResult = removeResult;
        this.searchQuery = new MutableLiveData<>();
        // Each Pair carries a query string and a Boolean; the debounce timer posts true for a new
        // query and the scroll listener posts false for a further page.
        LiveData searchResult = Transformations.switchMap(this.searchQuery, new Function() {
            @Override
            public Object apply(Object input) {
                Pair query = (Pair) input;
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new SearchNonContactsBlock(query, null, NonContactViewModel.this));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(searchResult, "Transformations.switchMap(this) { transform(it) }");
        this.searchResults = searchResult;
    }

    /**
     * indexOf matches by equals, so the passed contact may be a different instance than the cached
     * one. Only the first match is updated, and an absent contact (index -1) leaves the list
     * unchanged.
     */
    public final void updateStatus(NonContact nonContact, String status) {
        Intrinsics.checkParameterIsNotNull(nonContact, "nonContact");
        Intrinsics.checkParameterIsNotNull(status, "status");
        int index = this.contacts.indexOf(nonContact);
        if (index != -1) {
            this.contacts.get(index).setStatus(status);
        }
    }

    public final ContactsRepositoryV2 contactsRepository;
    /**
     * Starts true so the first scroll to the end may request more; the scroll listener reads it
     * before paging.
     */
    public boolean hasMore;
    public int pageSize;
    public int page;
    public final MutableLiveData<NonContact> selectContact;
    public final LiveData<Resource<kotlin.Unit>> selectContactResult;

    public final MutableLiveData<NonContact> removeContact;
    public final LiveData<Resource<kotlin.Unit>> removeContactResult;
    public final MutableLiveData<Pair<String, Boolean>> searchQuery;
    public final LiveData<Resource<List<NonContact>>> searchResults;
    /**
     * Cached contacts; the debounce timer clears this list when it posts a new non-empty query.
     */
    public final List<NonContact> contacts;
}
