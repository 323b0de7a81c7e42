/*
 * Lists the user's contacts so that a tap opens a direct chat, and offers a separate row that
 * leads to group-chat creation. onCreate wires the toolbar and the list, then asks
 * GroupCreateViewModel to load the contacts. Its contacts LiveData refills this activity's
 * contacts list, which the inner adapter reads directly. Its contactsFailed LiveData reports
 * failure with a toast. Both destinations are started by class-name string and then finish this
 * screen, so Back does not return here.
 */
package com.velvifen.messaging.ui.create_message;

import com.velvifen.kapp.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.core_lib.models.Contact;

import java.util.ArrayList;
import java.util.List;

import app.group.create.GroupCreateViewModel;
import app.util.AppConstants;
import app.util.AppUtils;

/**
 * New message, from the inbox menu: pick a contact to open a direct chat with, or go on to
 * create a group chat. The contacts come from the same list the group screens pick from.
 */
public class CreateMessageActivity extends AppCompatActivity {

    public GroupCreateViewModel viewModel;
    /**
     * Shared with ContactAdapter, which reads it by position and size. Every update replaces its
     * whole content and then calls notifyDataSetChanged.
     */
    public final List<Contact> contacts = new ArrayList<>();
    public RecyclerView rvContacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_message);
        Toolbar toolbar = findViewById(R.id.toolbar_create_message);
        toolbar.setTitle(R.string.title_new_message);
        toolbar.setNavigationOnClickListener(v -> finish());

        findViewById(R.id.tv_new_group_chat).setOnClickListener(v -> openGroupCreation());

        rvContacts = findViewById(R.id.rv_create_message_contacts);
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        rvContacts.setAdapter(new ContactAdapter());

        View progress = findViewById(R.id.pb_create_message);
        View empty = findViewById(R.id.tv_no_contacts_to_message);
        viewModel = new ViewModelProvider(this).get(GroupCreateViewModel.class);
        // Each emission clears the list before adding, so repeated loads never duplicate rows. A
        // null contact list in the response is treated as empty, which shows the empty-state text.
        viewModel.contacts.observe(this, res -> {
            progress.setVisibility(View.GONE);
            contacts.clear();
            if (res.getContacts() != null) {
                contacts.addAll(res.getContacts());
            }
            empty.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
            rvContacts.getAdapter().notifyDataSetChanged();
        });
        // Only a true value acts. The spinner is hidden so a failed load does not keep spinning,
        // and the list is left as it was.
        viewModel.contactsFailed.observe(this, failed -> {
            if (failed) {
                progress.setVisibility(View.GONE);
                AppUtils.showToast(this, getString(R.string.error_something_wrong_try_again), android.widget.Toast.LENGTH_LONG, false);
            }
        });
        // Starts the load with a null argument. The outcome reaches the screen only through the
        // two observers registered above.
        viewModel.loadContactList(null);
    }

    /** Opens the direct chat with the contact; its conversation id is found there. */
    public void openDirectChat(Contact contact) {
        Bundle bundle = new Bundle();
        // A new Contact is built from the id, first and last name and verified badge, rather than
        // passing the list item itself. The conversation id is sent as an empty string.
        bundle.putSerializable("key_obj_contact",
                new Contact(contact.getUserId(), contact.getFirstName(), contact.getLastName(), contact.getVerifiedBadge()));
        bundle.putString("key_conversation_id", "");
        Intent intent = new Intent();
        // The chat screen is resolved from the class-name label in AppConstants, not from a class
        // reference.
        intent.setClassName(this, AppConstants.ChatDestinations.DIRECT_CHAT.label);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /** Goes on to choose the members of a new group chat. */
    public void openGroupCreation() {
        Intent intent = new Intent();
        // Started by its fully qualified class name. The value key_action_create under
        // key_action_tag is the only extra the selection screen receives from here.
        intent.setClassName(this, "com.velvifen.messaging.ui.contact_selection.GroupChatContactSelectionActivity");
        intent.putExtra("key_action_tag", "key_action_create");
        startActivity(intent);
        finish();
    }

    public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_create_message_contact, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Contact contact = contacts.get(position);
            holder.name.setText(contact.getFullName());
            // The listener captures this row's Contact on every bind, so a recycled holder never
            // opens the contact it showed before.
            holder.itemView.setOnClickListener(v -> openDirectChat(contact));
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final TextView name;

            public Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_create_message_contact_name);
            }
        }
    }
}
