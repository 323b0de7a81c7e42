/*
 * Shows a group chat's name, initials avatar and member list, and lets the user rename the group,
 * add or remove members, or leave and delete it. onCreate reads the group id and name from the
 * launching intent, sets up the member list and registers observers on ContactsViewModel LiveData.
 * Each network or database action then runs as an Rx chain on the io scheduler and hands its
 * outcome to a view-model method on the main thread, where the observers update views, show toasts
 * or finish the screen. Every subscription goes into the view model's disposables, and several
 * actions create loadingDialog while the observers dismiss it.
 */
package com.velvifen.messaging.ui.group_chat_info;

import com.velvifen.kapp.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.messaging.service.model.request.RemoveGroupChatMemberReq;
import com.velvifen.messaging.service.model.request.RenameGroupChatReq;
import com.velvifen.messaging.ui.contact_selection.GroupChatContactSelectionActivity;
import com.velvifen.messaging.ui.group_chat_info.adapters.GroupMembersAdapter;
import com.velvifen.ui_lib.ui.LoadingView;
import com.velvifen.ui_lib.ui.MonsterratTextView;

import app.modules.messaging.Drawables;
import app.modules.messaging.Layouts;
import app.modules.messaging.Strings;
import app.resource.ids.ViewIds;
import app.ui.dialog2.RenameGcDialog;
import app.messaging.repository.ConversationRepository;
import app.messaging.repository.MessagingRepository;
import app.contacts.listener.ContactCheckListener;
import app.contacts.viewmodel.ContactsViewModel;
import app.chat.dao.ConversationDaoImpl;
import app.chat.dao.UpdateGroupChatnameCallable;
import app.util.AppUtils;
import app.util.BaseRequestBuilder;
import app.util.TextFormatter;
import app.util.AppConstants.ChatDestinations;
import app.ui.dialog.MessageDialogFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;

/**
 * GroupMembersAdapter is built with this activity, which implements ContactCheckListener:
 * onContactChecked opens a member's profile and onContactUnchecked offers to remove the member.
 */
public class GroupChatInfoActivity extends BaseActivity implements ContactCheckListener {

    @BindView(R.id.tv_chat_screen_avatar) public AppCompatTextView tvAvatar;
    @BindView(R.id.tv_chat_screen_title) public AppCompatTextView tvTitle;
    @BindView(R.id.tv_members_count) public MonsterratTextView tvMembersCount;
    @BindView(R.id.tv_see_all_members) public MonsterratTextView tvSeeAllMembers;
    @BindView(R.id.rv_contacts) public RecyclerView rvContacts;
    @BindView(R.id.lv_loading_view) public LoadingView loadingView;
    @BindView(R.id.srl_loading) public SwipeRefreshLayout refreshLayout;

    public GroupMembersAdapter membersAdapter;

    public String groupId;
    public String groupName;

    /**
     * True once loadMembers(-1) has run; the isLoading observer uses it to show the refresh
     * spinner instead of the full loading view.
     */
    public boolean showAllMembers = false;
    /**
     * Latest member list from contactsResult; a removal edits it in place and passes it to the
     * adapter again.
     */
    public List<Contact> contacts = new ArrayList<>();
    /**
     * Member count reported with the last result, decremented locally after each removal rather
     * than fetched again.
     */
    public int memberTotal = 0;

    public ContactsViewModel viewModel;

    /**
     * Most recent progress dialog; each new action replaces it, so the observers only ever dismiss
     * the latest one.
     */
    public MessageDialogFragment loadingDialog;

    // region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_group_chat_info);
        viewModel = new ViewModelProvider(this).get(ContactsViewModel.class);
        // The launching intent must carry extras with the group id and name; if getExtras()
        // returned null this line would throw.
        groupId = getIntent().getExtras().getString("key_group_id");
        groupName = getIntent().getExtras().getString("key_group_name");
        tvAvatar.setText(TextFormatter.getInitials(groupName));
        tvTitle.setText(groupName);

        // Setup RecyclerView
        Drawable dividerDrawable = getResources().getDrawable(Drawables.list_divider_porcelain);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(dividerDrawable);
        rvContacts.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvContacts.setLayoutManager(layoutManager);
        membersAdapter = new GroupMembersAdapter(this);
        rvContacts.setAdapter(membersAdapter);

        // Set initial state
        rvContacts.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        // Pull-to-refresh is turned off, so the SwipeRefreshLayout serves only as a spinner driven
        // by isLoading.
        refreshLayout.setEnabled(false);
        tvSeeAllMembers.setVisibility(View.GONE);
        // The count reads 0 until the first contactsResult arrives.
        tvMembersCount.setText(String.format(getString(Strings.label_members_count), 0));

        // The first page uses the full loading view and a see-all reload uses the refresh spinner;
        // when loading ends both indicators are cleared, whichever one was shown.
        viewModel.isLoading.observe(this, isLoading -> {
            if(isLoading) {
                if(showAllMembers) {
                    refreshLayout.setRefreshing(true);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                refreshLayout.setRefreshing(false);
                loadingView.setVisibility(View.GONE);
            }
        });
        viewModel.contactsResult.observe(this, result -> {
            if(result != null) {
                contacts = result.getContacts();
                memberTotal = result.getMemberTotal();
                tvMembersCount.setText(String.format(getString(Strings.label_members_count), memberTotal));
                tvMembersCount.setVisibility(View.VISIBLE);
                // An empty contact list leaves the adapter's previous rows in place, while the
                // count above still updates.
                if(!contacts.isEmpty()) {
                    membersAdapter.swapList(contacts);
                }
                // The see-all link shows only while the result reports more members than were
                // loaded.
                tvSeeAllMembers.setVisibility(result.hasMore()? View.VISIBLE : View.GONE);
            }
        });
        // isFetching drives the delete-progress dialog that leaveGroup starts by setting it to
        // true.
        viewModel.isFetching.observe(this, isFetching -> {
            if(isFetching) {
                loadingDialog = new MessageDialogFragment(getString(Strings.progress_delete_gc),
                        getString(Strings.progress_please_wait), true);
                loadingDialog.show(getSupportFragmentManager(), "loading");
            } else if(loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
        // True means the delete succeeded, so the screen returns RESULT_OK and closes; false only
        // shows a retry toast and keeps the screen open.
        viewModel.isRefreshing.observe(this, success -> {
            if(success) {
                AppUtils.showToast(this, getString(Strings.message_delete_thread_success), 1, true);
                setResult(RESULT_OK);
                finish();
            } else {
                AppUtils.showToast(this, getString(Strings.error_something_wrong_try_again), 1, false);
            }
        });
        // A new value is the renamed group name set by renameGroup: it goes back to the caller
        // under key_group_name with RESULT_OK, and the screen closes.
        viewModel.searchQuery.observe(this, searchQuery -> {
            if(loadingDialog != null) {
                loadingDialog.dismiss();
            }
            tvTitle.setText(searchQuery);
            Intent data = new Intent();
            data.putExtra("key_group_name", searchQuery);
            setResult(RESULT_OK, data);
            finish();
        });
        viewModel.errorMessage.observe(this, message -> {
            if(loadingDialog != null) {
                loadingDialog.dismiss();
            }
            AppUtils.showToast(this, message, 1, false);
        });
        // Runs after a member is removed on the server. List.remove matches by equals, so the
        // delivered Contact must equal one in contacts; the count drops by one, for example 8 to
        // 7, with no refetch.
        viewModel.selectedContact.observe(this, selectedContact -> {
            if(loadingDialog != null) {
                loadingDialog.dismiss();
            }
            contacts.remove(selectedContact);
            membersAdapter.swapList(contacts);
            membersAdapter.notifyDataSetChanged();
            memberTotal--;
            tvMembersCount.setText(String.format(getString(Strings.label_members_count), memberTotal));
            AppUtils.showToast(this, getString(Strings.label_remove_member_success), 1, true);
        });
        viewModel.loadErrorMessage.observe(this, message -> {
            if(loadingDialog != null) {
                loadingDialog.dismiss();
            }
            AppUtils.showToast(this, message, 1, false);
        });

        // The first load asks for 6 rows; the see-all link later asks for the rest with -1.
        loadMembers(6);
    }

    // endregion Lifecycle

    // A row count of -1 requests all members
    public final void loadMembers(int rows) {
        // This flag must be set before isLoading fires, so that the observer picks the right
        // indicator.
        showAllMembers = rows == -1;
        viewModel.isLoading.setValue(true);
        // rows goes to the API unchanged; observing on the main thread lets the view-model
        // callbacks update LiveData.
        Disposable subscription = MessagingRepository.getInstance().api
                .getGcMembers(groupId, rows, BaseRequestBuilder.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> viewModel.onContactsLoaded(result),
                        error -> viewModel.onContactsLoadError(error));
        // Collected in the view model's disposables so it can be disposed along with them.
        viewModel.disposables.add(subscription);
    }

    // Delete GC
    public void leaveGroup(DialogInterface dialog, int option) {
        // Only the positive button deletes; cancel or any other option does nothing.
        if(option == DialogInterface.BUTTON_POSITIVE) {
            // Setting isFetching first puts the progress dialog up before the request starts.
            viewModel.isFetching.setValue(true);
            // Completion and failure both go back to the view model; the observers in onCreate
            // turn the outcome into a toast and, on success, finish the screen.
            Disposable subscription = ConversationRepository.getInstance().deleteConversation(groupId, true)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> viewModel.showLoadingState(),
                            error -> viewModel.onSearchError(error));
            viewModel.disposables.add(subscription);
        }
    }

    // Rename GC on the server, then in the local database
    public void renameGroup(String newName) {
        // Empty title and message give a bare progress dialog; the searchQuery observer or an
        // error observer dismisses it.
        loadingDialog = new MessageDialogFragment("", "", true);
        loadingDialog.show(getSupportFragmentManager(), "loading");
        MessagingRepository repository = MessagingRepository.getInstance();
        Completable renameRequest = repository.api.renameGroupChat(new RenameGroupChatReq(groupId, newName));
        // The cast requires conversationDao() to return a ConversationDaoImpl, the type
        // UpdateGroupChatnameCallable takes.
        ConversationDaoImpl conversationDao = (ConversationDaoImpl) repository.kappDatabase.conversationDao();
        // andThen starts the local update only after the server rename completes, so a failed
        // request leaves the stored name unchanged, and either failure reaches the error callback.
        // For example, renaming to "Team" updates the server, then the row for groupId, then
        // setSearchQuery("Team") closes the screen with that name.
        Disposable subscription = renameRequest
                .andThen(Completable.fromCallable(new UpdateGroupChatnameCallable(conversationDao, newName, groupId)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> viewModel.setSearchQuery(newName), error -> viewModel.onErrorMessage(error));
        viewModel.disposables.add(subscription);
    }

    // region View Click Listeners

    @OnClick(R.id.tv_see_all_members)
    public void onClickSeeAllMembers() {
        // -1 requests every member and switches the loading indicator to the refresh spinner.
        loadMembers(-1);
    }

    // Start Add Contact Screen
    @OnClick(R.id.iv_add_members)
    public void addMembers() {
        // Opens the selection screen in add mode for this group; onActivityResult checks for
        // request code 1.
        Intent intent = new Intent(this, GroupChatContactSelectionActivity.class);
        intent.putExtra("key_action_tag", "key_action_add");
        intent.putExtra("key_group_id", groupId);
        startActivityForResult(intent, 1);
    }

    // Show GC Delete confirmation dialog
    @OnClick(R.id.tv_leave_group)
    public void onClickLeaveDeleteGroup() {
        // The option from the confirm callback is cast to int before leaveGroup compares it with
        // BUTTON_POSITIVE.
        AppUtils.showConfirmDialog(this,
                getString(Strings.title_delete_gc),
                getString(Strings.confirm_delete_gc),
                getString(Strings.label_leave_delete),
                getString(Strings.label_cancel),
                (dialogInterface, option) ->
                        leaveGroup(dialogInterface, (int) option));
    }

    // Rename GC
    @OnClick(R.id.ll_rename)
    public void onRenameGroupChatClick() {
        // The dialog starts from the name this screen was opened with and passes the entered name
        // to renameGroup; back or an outside tap cannot cancel it.
        RenameGcDialog dialog = new RenameGcDialog(groupName, this::renameGroup);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "");
    }

    // Close Activity
    @Override
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        // Going through the dispatcher lets any registered back callbacks run first, for both the
        // back button view and system back.
        getOnBackPressedDispatcher().onBackPressed();
    }

    // endregion View Click Listeners

    // region Contact List Interface

    @Override
    public void onContactChecked(Contact user) {
        // The tapped member goes to the profile destination as a Serializable under
        // bundle_contact.
        Bundle data = new Bundle();
        data.putSerializable("bundle_contact", user);
        AppUtils.startActivityByNameWithExtras(this, ChatDestinations.PROFILE_DIALOG.label,
                data);
    }

    // Triggers remove from group on member
    @Override
    public void onContactUnchecked(Contact user) {
        AppUtils.showConfirmDialog(this,
                getString(Strings.title_remove_member_dialog),
                getString(Strings.body_remove_member_dialog),
                getString(Strings.label_remove),
                getString(Strings.label_cancel),
                (dialog, which) -> {
                    // Only a confirmed removal sends the request; the selectedContact and
                    // loadErrorMessage observers each dismiss the progress dialog.
                    if(which == DialogInterface.BUTTON_POSITIVE) {
                        loadingDialog = new MessageDialogFragment("", "", true);
                        loadingDialog.show(getSupportFragmentManager(), "loading");
                        MessagingRepository repository = MessagingRepository.getInstance();
                        // The same Contact object goes back to the view model, so the
                        // selectedContact observer can remove it from contacts by equality.
                        String userId = user.getUserId();
                        Disposable subscription = repository.api
                                .removeGroupChatMember(new RemoveGroupChatMemberReq(userId, groupId))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> viewModel.onContactSelected(user),
                                        error -> viewModel.onLoadErrorMessage(error));
                        viewModel.disposables.add(subscription);
                    }
                });
    }

    // endregion Contact List Interface

    // region Activity Result

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished add on the selection screen closes this screen instead of reloading the
        // member list.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    // endregion Activity Result

}
