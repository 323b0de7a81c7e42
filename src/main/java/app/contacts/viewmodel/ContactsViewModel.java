package app.contacts.viewmodel;

import com.velvifen.contacts.service.model.response.ContactsRes;
import com.velvifen.core_lib.models.Contact;

import app.util.AppUtils;

import o.o.c0;
import o.o.m0;

import r.a.c0.b;

/**
 * State is kept in public fields that views and callbacks share, with subscriptions collected in
 * disposables.
 */
public class ContactsViewModel extends m0 {

    public c0<ContactsRes> contactsResult = new c0<>();
    public c0<Boolean> isLoading = new c0<>();
    public c0<Boolean> isRefreshing = new c0<>();
    public c0<Boolean> isFetching = new c0<>();
    public c0<String> searchQuery = new c0<>();
    public c0<String> errorMessage = new c0<>();
    public c0<Contact> selectedContact = new c0<>();
    public c0<String> loadErrorMessage = new c0<>();

    public b disposables = new b();

    public ContactsViewModel() {
        isLoading.b(false);
    }

    public final void onContactsLoaded(ContactsRes res) {
        contactsResult.b(res);
        isLoading.b(false);
    }

    public void onContactSelected(Contact contact) throws Exception {
        selectedContact.b(contact);
    }

    /**
     * On failure contactsResult receives null, so anything reading it must treat a null response
     * as the failed-load case.
     */
    public final void onContactsLoadError(Throwable t) {
        t.printStackTrace();
        isLoading.b(false);
        contactsResult.b(null);
    }

    public void setSearchQuery(String query) throws Exception {
        searchQuery.b(query);
    }

    /**
     * A search error passes false to both isFetching and isRefreshing.
     */
    public void onSearchError(Throwable throwable) throws Exception {
        isFetching.b(false);
        isRefreshing.b(false);
    }

    /**
     * Despite the name, this passes false to isFetching and true to isRefreshing.
     */
    public void showLoadingState() throws Exception {
        isFetching.b(false);
        isRefreshing.b(true);
    }

    public void onLoadErrorMessage(Throwable throwable) throws Exception {
        loadErrorMessage.b(AppUtils.getErrorMessage(throwable));
    }

    public void onErrorMessage(Throwable throwable) throws Exception {
        errorMessage.b(AppUtils.getErrorMessage(throwable));
    }
}
