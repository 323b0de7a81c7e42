/*
 * Searches my contacts by name as the user types, with a 500 ms timer between the text watcher and
 * the view model, and lists the matches in a ContactsAdapter. Results arrive through
 * viewModel.searchResults and are put on screen by showResults; a delete tap only stores the
 * contact in viewModel.selectedContact, and the outcome comes back through
 * viewModel.singleContact. The public fields and static helpers are the state that the listener,
 * timer and observer classes from app.contacts.search.ui read and change, so onCreate must have
 * built them before any of those classes runs.
 */
package com.velvifen.contacts.ui.contact_search;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvifen.contacts.databinding.ActivityContactSearchBinding;
import com.velvifen.core_lib.models.Contact;

import java.util.List;

import app.contacts.repository.ContactsRepositoryV2;
import app.contacts.search.ui.ClearSearchClickListener;
import app.contacts.search.ui.ContactSearchViewModel;
import app.contacts.search.ui.ContactsAdapter;
import app.contacts.search.ui.SearchClearListener;
import app.contacts.search.ui.SearchDebounceTimer;
import app.contacts.search.ui.SearchResultObserver;
import app.contacts.search.ui.SearchStateObserver;
import app.contacts.search.ui.SearchTextWatcher;
import app.util.AppConstants;
import app.util.AppUtils;
import app.ui.util.ViewModels;

/**
 * Searches my contacts by name as the user types (after a short pause). A found contact can be
 * messaged or removed from the row's options.
 */
public class ContactSearchActivity extends AppCompatActivity implements ContactsAdapter.ContactActionListener {

    /**
     * Created in onCreate; the static helpers hand it to the listener and observer classes, which
     * are constructed with this activity rather than with the binding.
     */
    public ActivityContactSearchBinding viewBinding;
    public ContactSearchViewModel viewModel;
    public ContactsAdapter adapter;
    /**
     * Wraps the same adapter the list shows, so it can only be built once the adapter exists.
     */
    public LoadingIndicator loadingIndicator;
    /**
     * The pending search; clearResults cancels it so a search scheduled before a clear cannot fill
     * the list afterwards.
     */
    public CountDownTimer debounceTimer;
    /**
     * Set back to "" by both clearSearch and clearResults.
     */
    public String previousQuery = "";
    /**
     * The text that the shown results belong to; showResults copies it into the adapter together
     * with the list.
     */
    public String query = "";

    public static ActivityContactSearchBinding getBinding(ContactSearchActivity activity) {
        return activity.viewBinding;
    }

    public static LoadingIndicator getLoadingIndicator(ContactSearchActivity activity) {
        return activity.loadingIndicator;
    }

    /**
     * Replaces the adapter's rows in place (clear then addAll, so the adapter keeps its own list
     * object) and resets selectedPosition to -1 so no earlier row stays selected. An empty result
     * shows the no-result text; for example zero contacts sets it VISIBLE, three contacts sets it
     * GONE.
     */
    public static void showResults(ContactSearchActivity activity, List<Contact> contacts) {
        activity.adapter.query = activity.query;
        activity.adapter.contacts.clear();
        activity.adapter.contacts.addAll(contacts);
        activity.adapter.selectedPosition = -1;
        activity.adapter.notifyDataSetChanged();
        activity.viewBinding.tvNoSearchResult.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static void clearSearch(ContactSearchActivity activity) {
        activity.previousQuery = "";
        activity.clearResults();
    }

    /**
     * Unlike showResults with an empty list, this hides the no-result text, so a cleared search
     * shows a blank list rather than a "nothing found" message.
     */
    public void clearResults() {
        if (debounceTimer != null) debounceTimer.cancel();
        previousQuery = "";
        adapter.contacts.clear();
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        viewBinding.tvNoSearchResult.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityContactSearchBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        viewModel = ViewModels.get(this, ContactSearchViewModel.class, () -> new ContactSearchViewModel(ContactsRepositoryV2.create()));

        adapter = new ContactsAdapter(this);
        loadingIndicator = new LoadingIndicator(adapter);
        viewBinding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvSearchResult.setAdapter(adapter);

        // Built before the text watcher is attached, since the watcher gets this activity and the
        // timer field is already set when the first text change arrives.
        debounceTimer = new SearchDebounceTimer(this, 500L, 500L);
        viewBinding.searchview.getEdittext().addTextChangedListener(new SearchTextWatcher(this));
        viewBinding.searchview.setOnClearListener(new SearchClearListener(this));
        viewBinding.ivSearchBack.setOnClickListener(new ClearSearchClickListener(this));

        // Both observers are bound to this activity's lifecycle, so LiveData delivers to them only
        // while the screen is started and drops them when it is destroyed.
        viewModel.searchResults.observe(this, new SearchResultObserver<>(this));
        viewModel.singleContact.observe(this, new SearchStateObserver<>(this));
    }

    @Override
    public void onMessageClick(Contact contact) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_obj_contact", contact);
        bundle.putString("key_conversation_id", contact.getConversationId());
        AppUtils.startActivityByNameWithExtras(this, AppConstants.ChatDestinations.DIRECT_CHAT.label, bundle);
    }

    /**
     * Only records the choice in the view model; the removal itself and its result reach the
     * screen through the singleContact observer registered in onCreate.
     */
    @Override
    public void onDeleteClick(Contact contact) {
        viewModel.selectedContact.setValue(contact);
    }
}
