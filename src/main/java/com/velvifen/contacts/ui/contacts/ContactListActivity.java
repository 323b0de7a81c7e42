/*
 * Shows my contacts page by page: setting contactsViewModel.pageTrigger to TRUE asks for a page,
 * first in onCreate and again on each pull-to-refresh, and ContactListObserver turns each
 * contactsResult into rows. The scroll listener and the observers get this activity and work
 * through its public fields and static getters, including the paging flags isLoading,
 * isLoadingMore, ended and firstLoad. Removing a contact goes the same way: a delete tap puts the
 * contact into contactTrigger, and the outcome arrives through removeResult to
 * ContactActionObserver.
 */
package com.velvifen.contacts.ui.contacts;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvifen.contacts.databinding.ActivityContactListBinding;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.kapp.R;

import app.contacts.list.adapter.ContactsAdapter;
import app.contacts.list2.BackClickListener;
import app.contacts.list2.ContactActionObserver;
import app.contacts.list2.ContactListObserver;
import app.contacts.list2.ContactListScrollListener;
import app.contacts.list2.ContactsViewModel;
import app.contacts.list2.ToolbarMenuListener;
import app.contacts.repository.ContactsRepositoryV2;
import app.util.AppConstants;
import app.util.AppUtils;
import app.ui.util.ViewModels;

/**
 * My contacts, 20 a page in the server's order. Tapping a row opens its options: message (opens
 * the direct chat) or remove. The toolbar opens the contact search and the search for new people.
 */
public class ContactListActivity extends AppCompatActivity implements ContactsAdapter.ContactItemListener {

    public ActivityContactListBinding viewBinding;
    public ContactsViewModel contactsViewModel;
    public ContactsAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    public ProgressHelper progressHelper;
    /**
     * Paging flags shared with the scroll listener and observers; only firstLoad starts true, the
     * others start false and are changed outside this class.
     */
    public boolean isLoading;
    public boolean isLoadingMore;
    public boolean ended;
    public boolean firstLoad = true;

    public static ActivityContactListBinding getBinding(ContactListActivity activity) {
        return activity.viewBinding;
    }

    public static ContactsViewModel getContactsViewModel(ContactListActivity activity) {
        return activity.contactsViewModel;
    }

    public static ProgressHelper getProgressHelper(ContactListActivity activity) {
        return activity.progressHelper;
    }

    /**
     * Plain accessor pair for isLoading, so other classes can read and set the flag without
     * touching the field.
     */
    public boolean getLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityContactListBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // The menu must be inflated before the listener is set so that its items exist when the
        // toolbar starts dispatching clicks.
        viewBinding.toolbar.inflateMenu(R.menu.menu_contact_list);
        viewBinding.toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(viewBinding.toolbar, this));
        viewBinding.toolbar.setNavigationOnClickListener(new BackClickListener(this));

        contactsViewModel = ViewModels.get(this, ContactsViewModel.class, () -> new ContactsViewModel(ContactsRepositoryV2.create()));

        adapter = new ContactsAdapter(this);
        // Wraps the same adapter the list uses, so it is created right after the adapter.
        progressHelper = new ProgressHelper(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        viewBinding.rvContacts.setLayoutManager(linearLayoutManager);
        viewBinding.rvContacts.setAdapter(adapter);
        viewBinding.rvContacts.addOnScrollListener(new ContactListScrollListener(this));
        // A pull-to-refresh sets the same TRUE value as the first load, so both go through one
        // path in the view model.
        viewBinding.srlLoading.setOnRefreshListener(() -> contactsViewModel.pageTrigger.setValue(Boolean.TRUE));

        // Both observers are attached before the first pageTrigger value is set below, so the
        // first page's result already has an observer waiting for it.
        contactsViewModel.contactsResult.observe(this, new ContactListObserver(this));
        contactsViewModel.removeResult.observe(this, new ContactActionObserver<>(this));
        contactsViewModel.pageTrigger.setValue(Boolean.TRUE);
    }

    /**
     * Opens the direct chat through its destination label, passing the whole contact and its
     * conversation id under the keys that screen reads.
     */
    @Override
    public void onContactMessage(Contact contact) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_obj_contact", contact);
        bundle.putString("key_conversation_id", contact.getConversationId());
        AppUtils.startActivityByNameWithExtras(this, AppConstants.ChatDestinations.DIRECT_CHAT.label, bundle);
    }

    /**
     * Only hands the contact to the view model; the row's loader and the final result are driven
     * by the removeResult observer.
     */
    @Override
    public void onContactDelete(Contact contact) {
        contactsViewModel.contactTrigger.setValue(contact);
    }
}
