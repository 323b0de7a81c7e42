/*
 * Shows the user's conversation list and keeps it in step with InboxViewModel and the chat socket.
 * onCreateView binds the views. onViewCreated creates the view model, the adapter and the
 * ChatClient and subscribes to the view model's LiveData. onResume then loads the local inbox,
 * registers the fragment as the socket listener and requests the server inbox. Socket events
 * trigger reloads or local removal of a thread, swipe-to-refresh and scrolling near the end
 * request more data, and deletes go through a confirmation dialog whose outcome arrives as
 * LiveData.
 */
package com.velvifen.messaging.ui.inbox;

import com.velvifen.kapp.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Conversation;
import com.velvifen.core_lib.models.Message;
import com.velvifen.messaging.ui.create_message.CreateMessageActivity;
import com.velvifen.messaging.ui.inbox.adapter.InboxAdapter;
import com.velvifen.ui_lib.ui.LoadingView;

import app.core.fragment.BaseFragment;
import app.chat.ChatClient;
import app.chat.ChatListener;
import app.util.AppUtils;
import app.modules.messaging.ColorIds;
import app.modules.messaging.LayoutIds;
import app.resource.ids.MenuIds;
import app.modules.messaging.StringIds;
import app.resource.ids.ViewIds;
import app.inbox.viewmodel.InboxViewModel;
import app.ui.dialog.MessageDialogFragment;
import app.contacts.res.DrawableIds;

import core.preferences.AuthPreferences;

public class InboxFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, ChatListener, InboxAdapter.OnDeleteListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public AppCompatTextView tvToolbarTitle;
    @BindView(R.id.rv_inbox)
    public RecyclerView rvInbox;
    @BindView(R.id.layout_no_inbox)
    public View noInbox;
    @BindView(R.id.lv_loading_view)
    public LoadingView loadingView;
    public InboxViewModel viewModel;
    public InboxAdapter inboxAdapter;
    @BindView(R.id.swipe_container)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public LinearLayoutManager layoutManager;
    /**
     * The first null or empty conversations emission changes nothing; each later one hides the
     * list and shows the empty-inbox view.
     */
    public boolean ignoreFirstEmpty = true;
    public ChatClient socketManager;
    /**
     * When true, the next non-empty list scrolls to the top and the flag is reset.
     */
    public boolean shouldScrollToTop = false;
    /**
     * Created anew on each isRefreshing emission and dismissed on the next isLoadingMore emission.
     */
    public MessageDialogFragment progressDialog;


    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the listener only if this fragment still holds it, so a listener registered later
        // by another screen is left alone.
        if (socketManager != null && socketManager.listener == this) {
            socketManager.listener = null;
        }
    }

    public final void loadConversations(){
        // Relies on onViewCreated having set viewModel and socketManager. The local inbox is
        // requested first, then the listener is attached before the server reload.
        viewModel.loadLocalInbox();
        socketManager.listener = this;
        viewModel.loadInbox();
    }

    @Override
    public void onRefresh(){
        // Any selected rows are cleared before the reload.
        inboxAdapter.clearSelection();
        viewModel.loadInbox();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(boolean isModerator, String socketData) {
        // The payload is parsed with gson. Every event except "open" triggers a server reload, and
        // a message with a null event throws at the equals call.
        Message message = gson.fromJson(socketData, Message.class);
        if (!message.getEvent().equals("open")){
            viewModel.loadInbox();
        }

        String userId;
        // The three removal events carry the affected user in different fields: the sender for
        // "leave and delete thread", the recipient for "delete thread", and userId for "remove gc
        // member". The local thread is dropped only when that user equals AuthPreferences.getUserId(). A null user id
        // throws.
        switch (message.getEvent()){
            case "remove gc member":
            case "leave and delete thread":
            case "delete thread":
                if (message.getEvent().equals("leave and delete thread")) {
                    userId = message.getSenderId();
                } else if (message.getEvent().equals("delete thread")){
                    userId = message.getRecipientId();
                } else {
                    userId = message.getUserId();
                }
                if(userId.equals(AuthPreferences.getUserId())){
                    viewModel.deleteLocal(message.getConversationId());
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model lasts until the fragment itself is
        // destroyed.
        viewModel = new ViewModelProvider(this).get(InboxViewModel.class);

        tvToolbarTitle.setText(getString(StringIds.label_chats));
        toolbar.inflateMenu(MenuIds.menu_inbox);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == ViewIds.action_create_message){
                startActivity(new Intent(getActivity(), CreateMessageActivity.class));
                return true;
            } else {
                return false;
            }
        });

        Drawable divider = getResources().getDrawable(DrawableIds.list_divider_foam);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(divider);

        rvInbox.addItemDecoration(itemDecoration);
        // The fragment is the adapter's delete listener and receives onDelete calls for rows.
        inboxAdapter = new InboxAdapter(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity());
        rvInbox.setLayoutManager(layoutManager);
        rvInbox.setAdapter(inboxAdapter);
        // Shared client obtained with the application context; its listener field is set in
        // loadConversations and cleared in onPause.
        socketManager = ChatClient.getInstance(getActivity().getApplicationContext());

        viewModel.conversations.observe(getViewLifecycleOwner(), conversations -> {
            if (conversations != null && !conversations.isEmpty()) {
                inboxAdapter.submitList(conversations);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                noInbox.setVisibility(View.GONE);
                // Auto-scrolling happens when the list was already at the top or a scroll was
                // requested. For example, with item 7 as the first visible row and no request, the
                // position is kept.
                int offset = layoutManager.findFirstVisibleItemPosition();
                if(shouldScrollToTop || offset == 0) {
                    rvInbox.postDelayed(() -> {
                        // The view may be gone by the time the 250 ms delay ends, so the reference
                        // is checked first.
                        if(rvInbox != null) {
                            rvInbox.smoothScrollToPosition(0);
                            shouldScrollToTop = false;
                        }
                    }, 250);
                }
            } else {
                if(ignoreFirstEmpty){
                    ignoreFirstEmpty = false;
                } else {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    noInbox.setVisibility(View.VISIBLE);
                }
            }
        });
        // The refresh spinner follows the loading state directly.
        viewModel.isLoading.observe(getViewLifecycleOwner(), isLoading ->
                mSwipeRefreshLayout.setRefreshing(isLoading ));
        // Any error hides the list and shows the empty-inbox view, even when conversations were on
        // screen.
        viewModel.errorMessage.observe(getViewLifecycleOwner(), error -> {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            noInbox.setVisibility(View.VISIBLE);
        });
        // The emitted boolean chooses group-chat or one-to-one delete wording for the progress
        // dialog.
        viewModel.isRefreshing.observe(getViewLifecycleOwner(), isGroupChat -> {
            String message = isGroupChat ? getString(StringIds.progress_delete_gc) :
                    getString(StringIds.progress_delete_p2p);
            progressDialog = new MessageDialogFragment(message,
                    getString(StringIds.progress_please_wait), true);
            progressDialog.show(getParentFragmentManager(), "delete_loading");
        });
        // This emission reports whether a delete succeeded: it closes the progress dialog if one
        // exists and shows a success or an error toast.
        viewModel.isLoadingMore.observe(getViewLifecycleOwner(), success -> {
            if(progressDialog != null){
                progressDialog.dismiss();
            }
            if(success){
                AppUtils.showToast(getContext(),
                        getString(StringIds.message_delete_thread_success),
                        Toast.LENGTH_LONG, true);
            } else {
                AppUtils.showToast(getContext(),
                        getString(StringIds.error_something_wrong_try_again),
                        Toast.LENGTH_LONG, false);
            }
        });

        rvInbox.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can request more.
                if (dy > 0) {
                    // Example: 20 items, 8 attached children and first visible position 7 give 20
                    // - 8 = 12 <= 7 + 5, so getMore runs. Lists under 20 items never page, and
                    // getMore may fire on each scroll event while the condition holds.
                    int visibleItemCount = rvInbox.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // Request the next page once the list is scrolled close to its end
                    if (totalItemCount >= 20 &&
                            (totalItemCount - visibleItemCount) <= (pastVisiblesItems + 5)) {
                        viewModel.getMore();
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndBind(inflater, LayoutIds.fragment_inbox, container);
        // Binding here makes the views available to onViewCreated, which runs after this returns.
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner cycles through these four colors.
        mSwipeRefreshLayout.setColorSchemeResources(ColorIds.ocean, ColorIds.cornflower_blue,
                ColorIds.ocean, ColorIds.cornflower);
        return view;
    }

    @Override
    public void onDelete(Conversation conversation){
        // Group chats get leave-and-delete wording in the title, the message and the confirm
        // button; one-to-one threads get plain delete wording.
        String titleString = conversation.isGroupChat() ?
                getString(StringIds.title_delete_gc) :
                getString(StringIds.title_delete_p2p);
        String messageString = conversation.isGroupChat() ?
                getString(StringIds.confirm_delete_gc) :
                getString(StringIds.confirm_delete_p2p);
        String positiveString = conversation.isGroupChat() ?
                getString(StringIds.label_leave_delete) : getString(StringIds.label_delete);

        AppUtils.showConfirmDialog(
                getContext(), titleString,
                messageString,
                positiveString,
                getString(StringIds.label_cancel),
                (dialog, which) -> {
                    // The selection is cleared for either button, but only the positive one
                    // deletes.
                    inboxAdapter.clearSelection();
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.deleteConversation(conversation.getConversationId(),
                                conversation.isGroupChat());
                    }
                });
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Losing the connection reloads the local inbox, re-registers the listener and requests
        // the server inbox.
        if(!isConnected){
            loadConversations();
        }
    }

    @Override
    public void onConversationRead() {
        // Rebinds all rows so the read state is redrawn.
        inboxAdapter.notifyDataSetChanged();
    }
}
