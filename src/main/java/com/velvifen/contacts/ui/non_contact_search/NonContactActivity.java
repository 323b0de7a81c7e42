/*
 * Finds people who are not yet my contacts, with a 500 ms timer between typing and the search and
 * a scroll listener for further pages. Results reach the adapter through searchResults; the
 * outcome of an invite comes back through selectContactResult and of a cancelled invite through
 * removeContactResult, each with its own observer class. Those listener, timer and observer
 * classes get this activity and use its public fields and static getters, so onCreate must build
 * the binding, view model and adapter before attaching them. A row tap is routed by the person's
 * status string in onContactClicked.
 */
package com.velvifen.contacts.ui.non_contact_search;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvifen.contacts.databinding.CardListBinding;
import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity;
import com.velvifen.core_lib.models.NonContact;
import com.velvifen.ui_lib.ui.SearchView;

import java.util.Collections;

import app.contacts.noncontact.ContactListObserver;
import app.contacts.noncontact.NonContactScrollListener;
import app.contacts.noncontact.NonContactViewModel;
import app.contacts.noncontact.SearchClearListener;
import app.contacts.noncontact.SearchDebounceTimer;
import app.contacts.noncontact.SearchErrorObserver;
import app.contacts.noncontact.SearchResultObserver;
import app.contacts.noncontact.SearchTextWatcher;
import app.contacts.repository.ContactsRepositoryV2;
import contacts.ui.contact_add.NonContactAdapter;
import app.ui.util.ViewModels;

/**
 * Finds people who are not my contacts by name (after a short pause in typing), 20 a page. A
 * row's icon invites the person, cancels a sent invitation, or opens the requests screen when
 * the person already asked me.
 */
public class NonContactActivity extends AppCompatActivity implements NonContactAdapter.ContactActionListener {

    public CardListBinding viewBinding;
    public NonContactViewModel viewModel;
    public NonContactAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    public CountDownTimer debounceTimer;
    /**
     * Flags and query strings shared with the listener, timer and observer classes; the shown code
     * only resets the two strings.
     */
    public boolean isClearingSearch;
    public boolean isLoading;
    public String lastQuery = "";
    public String searchQuery = "";

    public static NonContactAdapter getAdapter(NonContactActivity activity) {
        return activity.adapter;
    }

    public static SearchView getSearchView(NonContactActivity activity) {
        return activity.viewBinding.searchview;
    }

    public static CardListBinding getViewBinding(NonContactActivity activity) {
        return activity.viewBinding;
    }

    public static NonContactViewModel getViewModel(NonContactActivity activity) {
        return activity.viewModel;
    }

    /**
     * Cancels the pending search first so it cannot refill the list, then empties both query
     * strings, the view model's contact list and the adapter (empty list, empty query) and hides
     * the empty-list group, leaving the screen as on first open.
     */
    public static void resetSearch(NonContactActivity activity) {
        if (activity.debounceTimer != null) activity.debounceTimer.cancel();
        activity.lastQuery = "";
        activity.searchQuery = "";
        activity.viewModel.contacts.clear();
        activity.adapter.updateContacts(Collections.emptyList(), "");
        activity.viewBinding.groupEmptyAddContactList.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = CardListBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewModel = ViewModels.get(this, NonContactViewModel.class, () -> new NonContactViewModel(ContactsRepositoryV2.create()));

        adapter = new NonContactAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        viewBinding.rvNonContacts.setLayoutManager(linearLayoutManager);
        viewBinding.rvNonContacts.setAdapter(adapter);
        viewBinding.rvNonContacts.addOnScrollListener(new NonContactScrollListener(this));

        // Created before the text watcher is attached, since the watcher gets this activity and
        // the timer field must already be set for the first keystroke.
        debounceTimer = new SearchDebounceTimer(this, 500L, 500L);
        viewBinding.searchview.getEdittext().addTextChangedListener(new SearchTextWatcher(this));
        viewBinding.searchview.setOnClearListener(new SearchClearListener(this));
        // Goes through the back dispatcher, so any registered back callbacks run just as for the
        // system back gesture.
        viewBinding.ivNonContactBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // All three observers are bound to this activity's lifecycle, so LiveData stops delivering
        // to them once the screen is destroyed.
        viewModel.searchResults.observe(this, new ContactListObserver<>(this));
        viewModel.selectContactResult.observe(this, new SearchResultObserver<>(this));
        viewModel.removeContactResult.observe(this, new SearchErrorObserver<>(this));
    }

    /**
     * Routes by status: "NON-CONTACT" sends an invitation, "INVITED" withdraws mine, and "INVITER"
     * opens the requests screen. Any other value, or a null status, does nothing, since equals is
     * called on the literal. The requests screen is started without the count extras, so its tab
     * titles start without counts.
     */
    @Override
    public void onContactClicked(NonContact contact) {
        String status = contact.getStatus();
        if ("NON-CONTACT".equals(status)) {
            viewModel.selectContact.setValue(contact);
        } else if ("INVITED".equals(status)) {
            viewModel.removeContact.setValue(contact);
        } else if ("INVITER".equals(status)) {
            startActivity(new Intent(this, ContactRequestsActivity.class));
        }
    }
}
