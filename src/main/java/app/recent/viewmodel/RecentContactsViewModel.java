/*
 * Keeps a list of recent contacts, filled page by page from either the recents endpoint or a
 * contact search, with flags for loading, paging, errors and the empty state. Both requests share
 * onRecentContactsLoaded, which merges each page into the current list and stores the cursors for
 * the next call: lastMessageTimestamp for recents and offset for search. refresh resets the list
 * and cursors and starts over. It must run before the first page arrives, because the merge needs
 * a list to exist.
 */
package app.recent.viewmodel;

import android.util.Log;

import com.velvifen.messaging.model.RecentContact;
import com.velvifen.messaging.service.model.response.RecentContactsRes;

import app.messaging.repository.SharePostRepository;
import app.util.BaseRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class RecentContactsViewModel extends ViewModel {

    public MutableLiveData<List<RecentContact>> recentContacts;

    public MutableLiveData<Boolean> isError;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> isFetchingMore;
    public MutableLiveData<Boolean> isSearching;
    public MutableLiveData<Boolean> showEmptyState;

    /**
     * Zero means no recents page has loaded yet, and loadRecentContacts then sends a null
     * timestamp.
     */
    public long lastMessageTimestamp = 0;
    /**
     * Number of contacts held after the last page, used as the search offset.
     */
    public int offset = 0;

    public CompositeDisposable disposables;
    public boolean hasMore = true;
    public String searchText = "";


    public RecentContactsViewModel() {
        recentContacts = new MutableLiveData<>();
        isError = new MutableLiveData<>();
        showEmptyState = new MutableLiveData<>();
        isSearching = new MutableLiveData<>();
        disposables = new CompositeDisposable();
        isLoading = new MutableLiveData<>();
        isFetchingMore = new MutableLiveData<>();

        // Both flags start at false because refresh unboxes them before its first load.
        isLoading.setValue(false);
        isFetchingMore.setValue(false);
    }

    public void onMessageSent(RecentContact contact) throws Exception {
        contact.setSendingFailed(false);
        contact.setSending(false);
        contact.setSent(true);
        updateContact(contact);
    }

    public void onMessageSendFailed(RecentContact contact, Throwable throwable) throws Exception {
        contact.setSendingFailed(true);
        contact.setSending(false);
        contact.setSent(false);
        updateContact(contact);
        Log.e(RecentContactsViewModel.class.getSimpleName(), "sharePostError", throwable);
    }

    public final void loadRecentContacts() {
        if (SharePostRepository.instance == null) {
            SharePostRepository.instance = new SharePostRepository();
        }
        SharePostRepository repository = SharePostRepository.instance;
        // A stored timestamp of 0 sends null with the flag false, while 1500 sends 1500 with the
        // flag true.
        Long lastMsgTimestamp = lastMessageTimestamp == 0 ? null : lastMessageTimestamp;
        boolean hasLastMsgTimestamp = lastMessageTimestamp != 0;
        disposables.add(repository.service.getRecents(BaseRequestBuilder.build(), 20, lastMsgTimestamp, hasLastMsgTimestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecentContactsLoaded, this::onRecentContactsError, this::clearError));
    }


    public final void searchContacts() {
        if (SharePostRepository.instance == null) {
            SharePostRepository.instance = new SharePostRepository();
        }
        SharePostRepository repository = SharePostRepository.instance;
        // The last argument is true only when offset is non-zero, which means for pages after the
        // first.
        disposables.add(repository.service.getContactsSearch(BaseRequestBuilder.build(), 20, offset, searchText, false, offset != 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecentContactsLoaded, this::onRecentContactsError, this::clearError));
    }

    public final void onRecentContactsLoaded(RecentContactsRes res) {
        List<RecentContact> contacts = recentContacts.getValue();
        // Removing before adding moves any returned contact already held to the end as its new
        // copy, so nothing is duplicated. For example, a current list of A, B with a page of B, C
        // gives A, B, C. The same list instance is then republished.
        contacts.removeAll(res.getRecentContactList());
        contacts.addAll(res.getRecentContactList());
        recentContacts.setValue(contacts);
        // The empty state is shown only when the merged list is empty, and a non-empty page does
        // not reset it here.
        if (recentContacts.getValue().size() == 0) {
            showEmptyState.setValue(true);
            isSearching.setValue(false);
        }
        hasMore = res.hasMore();
        offset = recentContacts.getValue().size();
        lastMessageTimestamp = res.getLastMessageTimestamp();
        isLoading.setValue(false);
        isFetchingMore.setValue(false);
    }

    /**
     * Errors raise isError and clear both progress flags. clearError lowers isError again when a
     * later request completes.
     */
    public final void onRecentContactsError(Throwable throwable) {
        isError.setValue(true);
        isLoading.setValue(false);
        isFetchingMore.setValue(false);
        Log.d(RecentContactsViewModel.class.getSimpleName(), "getContactsError", throwable);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    public final void updateContact(RecentContact contact) {
        List<RecentContact> contacts = recentContacts.getValue();
        // An empty list is left untouched. Otherwise the contact is found by equals and replaced
        // at that index.
        if (!contacts.isEmpty()) {
            int pos = contacts.indexOf(contact);
            contacts.set(pos, contact);
            recentContacts.setValue(contacts);
        }
    }

    public void refresh() {
        // Does nothing while a first load or a further page is in progress.
        if (!isLoading.getValue() && !isFetchingMore.getValue()) {
            isLoading.setValue(true);
            showEmptyState.setValue(false);
            recentContacts.setValue(new ArrayList<>());
            isSearching.setValue(true);
            lastMessageTimestamp = 0;
            searchText = "";
            loadRecentContacts();
        }
    }

    public final void clearError() {
        isError.setValue(false);
    }
}
