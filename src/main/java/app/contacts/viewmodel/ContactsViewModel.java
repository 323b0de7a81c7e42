/*
 * Holds the contacts screen state as LiveData fields that callers update through small handler
 * methods, so the screen can observe results, loading flags, the search query, the selected
 * contact and two separate error texts. Every handler uses setValue, which LiveData allows only on
 * the main thread, so callers must deliver their results there. disposables collects subscriptions
 * that callers make, and nothing in this class disposes it.
 */
package app.contacts.viewmodel;

import com.velvifen.contacts.service.model.response.ContactsRes;
import com.velvifen.core_lib.models.Contact;

import app.util.AppUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class ContactsViewModel extends ViewModel {

    public MutableLiveData<ContactsRes> contactsResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFetching = new MutableLiveData<>();
    public MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Contact> selectedContact = new MutableLiveData<>();
    public MutableLiveData<String> loadErrorMessage = new MutableLiveData<>();

    public CompositeDisposable disposables = new CompositeDisposable();

    public ContactsViewModel() {
        // Starts at false so the first read of isLoading is not null.
        isLoading.setValue(false);
    }

    public final void onContactsLoaded(ContactsRes res) {
        contactsResult.setValue(res);
        isLoading.setValue(false);
    }

    public void onContactSelected(Contact contact) throws Exception {
        selectedContact.setValue(contact);
    }

    public final void onContactsLoadError(Throwable t) {
        t.printStackTrace();
        isLoading.setValue(false);
        // A null result, not the previous one, is published so observers can tell that the load
        // failed.
        contactsResult.setValue(null);
    }

    public void setSearchQuery(String query) throws Exception {
        searchQuery.setValue(query);
    }

    public void onSearchError(Throwable throwable) throws Exception {
        isFetching.setValue(false);
        isRefreshing.setValue(false);
    }

    public void showLoadingState() throws Exception {
        isFetching.setValue(false);
        isRefreshing.setValue(true);
    }

    /**
     * Load errors and other errors go to different LiveData fields, each holding the text from
     * AppUtils.getErrorMessage.
     */
    public void onLoadErrorMessage(Throwable throwable) throws Exception {
        loadErrorMessage.setValue(AppUtils.getErrorMessage(throwable));
    }

    public void onErrorMessage(Throwable throwable) throws Exception {
        errorMessage.setValue(AppUtils.getErrorMessage(throwable));
    }
}
