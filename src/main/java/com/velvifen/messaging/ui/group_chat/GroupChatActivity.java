/*
 * Shows one group chat conversation. It reads the group id, name and conversation id from the
 * intent, loads messages through ChatMessageRepository into GroupChatViewModel, and renders them
 * with LiveData observers in a reversed RecyclerView. The initial load, the reload after
 * reconnecting, and paging each check and then set viewModel.requestInFlight, so none of them
 * starts while it is true. Incoming pushes arrive through showMessage and outgoing text through
 * sendMessage or onFailedMessageClick. Results from the info and post screens return through
 * onActivityResult under request codes 2, 110 and 130.
 */
package com.velvifen.messaging.ui.group_chat;

import com.velvifen.kapp.R;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity;
import com.velvifen.core_lib.models.Message;
import com.velvifen.core_lib.models.NotificationItem;
import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.core_lib.network.NetworkListenerUtil;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.messaging.model.MessagesWithFlushIndicator;
import com.velvifen.messaging.ui.base.BaseChatActivity;
import com.velvifen.messaging.ui.group_chat_info.GroupChatInfoActivity;
import com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity;

import app.util.AppUtils;
import app.util.AppConstants;
import app.util.TextFormatter;
import app.ui.ToastUtils;
import app.modules.messaging.DrawableIds;
import app.modules.messaging.LayoutIds;
import app.resource.ids.MenuIds;
import app.modules.messaging.StringIds;
import app.resource.ids.ViewIds;
import app.messaging.repository.ChatMessageRepository;
import app.chat.adapter.ChatMessageAdapter;
import app.chat.group.GroupChatViewModel;
import core.preferences.AuthPreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Implements the adapter listener for post clicks, failed-message taps and paging, and the
 * connection listener for reloading after the network returns.
 */
public class GroupChatActivity extends BaseChatActivity implements ChatMessageAdapter.Listener, NetworkListenerUtil.ConnectionListener {

  /**
   * Its messages list is replaced wholesale by the messagesResult observer; it is not copied item
   * by item.
   */
  public ChatMessageAdapter chatAdapter;

  public String groupId;
  public String groupName;
  /**
   * Falls back to groupId when the intent carries no conversation id.
   */
  public String conversationId;

  public GroupChatViewModel viewModel;

  /**
   * Read from the "intent_entry_type" extra with an empty default; navigateBack compares it to
   * decide where back leads.
   */
  public String entryType;

  public @BindView(R.id.tv_group_chat_name) AppCompatTextView tvGroupChatName;
  public @BindView(R.id.iv_loader) ImageView ivLoader;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_group_chat);

    initChat(getIntent().getExtras());
  }

  /**
   * Reads the ids from the bundle argument but reads the entry type from getIntent(), so
   * onNewIntent calls setIntent before calling this.
   */
  public final void initChat(Bundle bundle) {
    AppUtils.loadImage(this, DrawableIds.ic_spinner_blue, ivLoader);

    entryType = getIntent().getExtras().getString("intent_entry_type", "");
    // ViewModelProvider returns the same view model across configuration changes, so
    // requestInFlight and the loaded messages survive recreation and the load is not repeated.
    viewModel = new ViewModelProvider(this).get(GroupChatViewModel.class);
    groupId = bundle.getString("key_group_id");
    groupName = bundle.getString("key_group_name");
    // For example, extras holding only key_group_id "g1" give a conversationId of "g1" as well.
    conversationId = bundle.getString("key_conversation_id") != null ?
            bundle.getString("key_conversation_id") : groupId;
    // Records the open conversation id as a string preference under "key_push_notif_tag".
    AppUtils.putStringPreference("key_push_notif_tag", conversationId);

    new AppLifeCycleUtil("GroupChat:" + groupId, getLifecycle());
    // Passing this activity as the listener routes network changes to onConnectionChanged.
    new NetworkListenerUtil<>(this, getLifecycle());

    chatAdapter = new ChatMessageAdapter(this, this, true);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    // With reverse layout, adapter position 0 is drawn at the bottom, so index 0 of the message
    // list is the newest message; sendMessage inserts at 0 to match.
    layoutManager.setReverseLayout(true);
    listChat.setLayoutManager(layoutManager);
    listChat.setAdapter(chatAdapter);

    // Use the toolbar as the action bar
    final Toolbar toolbar = findViewById(ViewIds.toolbar);
    setSupportActionBar(toolbar);
    // The observers are registered before any load begins.
    setupLiveDataListeners();

    final String chatGroupId = groupId;
    final String chatConversationId = conversationId;
    viewModel.groupId = chatGroupId;
    viewModel.conversationId = chatConversationId;
    // Skips the load when a request is already running, for example when the activity is recreated
    // while a load is in flight.
    if (!viewModel.requestInFlight) {
      viewModel.requestInFlight = true;
      viewModel.loading.setValue(true);
      final ChatMessageRepository repository = ChatMessageRepository.getInstance();
      // Cached messages are emitted first, then the newer ones after the last stored message
      final Disposable disposable = repository.kappDatabase.messageDao().getLastMessage(chatConversationId)
          .defaultIfEmpty(new Message())
          .flatMapObservable(lastMessage -> repository.loadMessagesSince(chatGroupId, chatConversationId, lastMessage))
          .startWith(Observable.create(emitter -> repository.loadLocalMessages(chatConversationId, emitter))
              .flatMap(cached -> repository.flushAndNotify((List) cached)))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread(), true)
          .subscribe(result -> viewModel.onMessagesLoaded((MessagesWithFlushIndicator) result),
              throwable -> viewModel.onNewMessagesError(throwable),
              () -> viewModel.onRetryLoad());
      viewModel.disposables.add(disposable);
    }
  }

  private void setupLiveDataListeners() {
    // An empty list is ignored so the current list stays on screen; the empty state is driven
    // separately by showEmpty.
    viewModel.messagesResult.observe(this, messages -> {
      if (!messages.isEmpty()) {
        listChat.setVisibility(View.VISIBLE);
        chatAdapter.messages = messages;
        chatAdapter.notifyDataSetChanged();
      }
    });

    // Shows the loading view while chat messages load
    viewModel.loading.observe(this, visible -> loadingView.setVisibility(visible ? View.VISIBLE : View.GONE));

    // Sets empty chat UI
    viewModel.showEmpty.observe(this, visible -> layout_no_chat.setVisibility(visible ? View.VISIBLE : View.GONE));

    // Shows the progress spinner while older messages load
    viewModel.errorMessage.observe(this, error -> ivLoader.setVisibility(error ? View.VISIBLE : View.GONE));

    // The emitted text is not used; every emission shows the same error_sending_message toast.
    viewModel.errorText.observe(this, errorText -> ToastUtils.showToast(this,
            getString(StringIds.error_sending_message), DrawableIds.ic_exclamation, DrawableIds.bg_toast_valencia,
            Toast.LENGTH_SHORT));
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // The header is filled here from groupName; onNewIntent also calls this method to refresh the
    // header for the new group.
    updateHeader();
  }

  @Override
  public boolean shouldSkipNotification(NotificationItem notificationItem) {
    // Returns false for every notification.
    return false;
  }

  @OnClick({R.id.tv_chat_screen_avatar, R.id.tv_chat_screen_title})
  public void openGcInfoScreen() {
    final Intent intent = new Intent(GroupChatActivity.this, GroupChatInfoActivity.class);
    intent.putExtra("key_group_id", groupId);
    intent.putExtra("key_group_name", groupName);
    // The result comes back as request code 2 in onActivityResult, which either updates the name
    // or closes this screen.
    startActivityForResult(intent, 2);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Must come before initChat, which reads the entry type from getIntent() rather than from the
    // passed extras.
    setIntent(intent);
    initChat(intent.getExtras());
    // Called with null to refresh the header; this also runs super.onPostCreate again.
    onPostCreate(null);
  }

  @Override
  public String getConversationId() {
    return conversationId;
  }

  @Override
  public void onMessageSent() {
    chatAdapter.notifyDataSetChanged();
  }

  @Override
  public void showMessage(Message message, boolean isAppForeground) {
    // Only messages for this conversation that arrive while the app is in the foreground and carry
    // an event are handled; all others are dropped.
    if (isAppForeground && message != null
        && message.getConversationId().equals(conversationId) && message.getEvent() != null) {

      // A "message" event from another user is marked sent, while the user's own message keeps its
      // current status. A rename updates the header, and every other event is marked sent.
      switch (message.getEvent()) {
        case "message":
          if (!message.isMyMessage()) {
            message.setStatus("sent");
          }
          break;
        case "rename_groupchat":
          groupName = message.getGroupName();
          updateHeader();
          message.setStatus("sent");
          break;
        default:
          message.setStatus("sent");
          break;
      }

      viewModel.addMessage(message, conversationId);

      layout_no_chat.setVisibility(View.GONE);
      listChat.setVisibility(View.VISIBLE);

      final LinearLayoutManager layoutManager = (LinearLayoutManager) listChat.getLayoutManager();
      // If the newest item is not fully visible (the first fully visible position is 1 or more),
      // the list scrolls to position 0 and attaches the base scroll listener; otherwise it nudges
      // the scroll by zero.
      if (layoutManager.findFirstCompletelyVisibleItemPosition() >= 1) {
        listChat.smoothScrollToPosition(0);
        listChat.addOnScrollListener(scrollListener);
      } else {
        listChat.smoothScrollBy(0, 0);
      }

      // The message is reported as opened for the current user only when it has a non-empty id.
      if (message.getMessageId() != null) {
        final String messageId = message.getMessageId();
        if (messageId != null && !messageId.isEmpty()) {
          viewModel.openMessage(AuthPreferences.getUserId(), groupId, messageId, conversationId);
        }
      }
    }
  }

  @Override
  public void onLastMessageShown(Message lastMessage) {
    // Fetches the next page only when the view model reports more messages and no request is
    // running; it asks for 20 messages around viewModel.lastTimestamp and shows the spinner
    // through errorMessage.
    if (viewModel.hasMore && !viewModel.requestInFlight) {
      viewModel.requestInFlight = true;
      viewModel.errorMessage.setValue(true);
      final Disposable disposable = ChatMessageRepository.getInstance()
          .fetchAndSaveGcMessages(20, Long.valueOf(viewModel.lastTimestamp), true, groupId, conversationId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> viewModel.onPagedMessages(result),
              throwable -> viewModel.onMessageError(throwable),
              () -> viewModel.onPagingComplete());
      viewModel.disposables.add(disposable);
    }
  }

  @Override
  public void onPostClick(Post post) {
    final Intent intent = new Intent(this, PostDetailsActivity.class);
    intent.putExtra("key_post_id", post.getPostId());
    // The result returns as request code 110, which refreshes the edited post in the chat.
    startActivityForResult(intent, 110);
  }

  @Override
  public void onCommunityPostClick(ShareaPost post) {
    final Intent intent = new Intent(this, ShareaDetailsActivity.class);
    intent.putExtra("key_obj_post", post);
    intent.putExtra("key_post_type", "type_community");
    // The result returns as request code 130, which refreshes the shared community post in the
    // chat.
    startActivityForResult(intent, 130);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results other than RESULT_OK are ignored for every request code.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 2:
          // With data, the new name is also written back into the intent so later reads of its
          // extras see the new name. RESULT_OK without data closes this chat.
          if (data != null) {
            groupName = data.getStringExtra("key_group_name");
            getIntent().putExtra("key_group_name", groupName);
            updateHeader();
          } else {
            finish();
          }
          break;
        case 110:
          if (data != null) {
            final Post post = (Post) data.getSerializableExtra("bundle_post");
            if (post != null) {
              // The post update runs on the io scheduler and the messages are republished on the
              // main thread; errors are only printed.
              final Disposable disposable = Completable.create(emitter -> viewModel.updatePost(post, emitter))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(() -> viewModel.publishMessages(), Throwable::printStackTrace);
              viewModel.disposables.add(disposable);
            }
          }
          break;
        case 130:
          if (data != null) {
            final ShareaPost post = (ShareaPost) data.getSerializableExtra("bundle_post");
            if (post != null) {
              final Disposable disposable = Completable.create(emitter -> viewModel.updateSharedPost(post, emitter))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(() -> viewModel.republishMessages(), Throwable::printStackTrace);
              viewModel.disposables.add(disposable);
            }
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onConnectionChanged(boolean isConnected) {
    // Unlike initChat, this reload skips the cached local messages, does not raise loading, does
    // not delay errors, and loads with loadGcMessagesBefore from the last stored message.
    if (isConnected) {
      final String chatGroupId = groupId;
      final String chatConversationId = conversationId;
      if (!viewModel.requestInFlight) {
        viewModel.requestInFlight = true;
        final ChatMessageRepository repository = ChatMessageRepository.getInstance();
        final Disposable disposable = repository.kappDatabase.messageDao().getLastMessage(chatConversationId)
            .defaultIfEmpty(new Message())
            .flatMapObservable(lastMessage -> repository.loadGcMessagesBefore(chatGroupId, chatConversationId, lastMessage))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> viewModel.onMessagesLoaded((MessagesWithFlushIndicator) result),
                throwable -> viewModel.onNewMessagesError(throwable),
                () -> viewModel.onRetryLoad());
        viewModel.disposables.add(disposable);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Confirm before leaving while a message failed to send
    if (chatAdapter != null) {
      boolean navigateBack = true;
      // Stops at the first message whose status is "failed" and shows a single confirmation dialog
      // for it.
      for (final Message message : chatAdapter.messages) {
        if (message.getStatus().equals("failed")) {
          AppUtils.showConfirmDialog(GroupChatActivity.this,
              getString(StringIds.title_unsent_message),
              getString(StringIds.confirm_discard_unsent_message),
              getString(StringIds.label_go_back),
              getString(StringIds.label_discard), (dialog, which) -> {
                // Only the negative button leaves the screen, and it calls the framework's back
                // handling directly, bypassing navigateBack's redirect from notifications.
                switch (which) {
                  case DialogInterface.BUTTON_NEGATIVE:
                    GroupChatActivity.super.onBackPressed();
                    break;
                  default:
                    break;
                }
              });
          navigateBack = false;
          break;
        }
      }
      // While the dialog is open the activity stays, and the dialog decides whether to leave.
      if (!navigateBack) return;
    }
    navigateBack();
  }

  public final void navigateBack() {
    // If chat entry came from new message notif, redirect user to chat messages tab
    if (entryType.equals("intent_entry_from_notif")) {
      final Bundle bundle = new Bundle();
      bundle.putString("key_nested_bottom_menu", isTaskRoot() && !getCoreApplication().isForeground ?
          "" : "redirect_to_chat");
      AppUtils.startActivityWithFlags(this,
              AppConstants.ChatDestinations.DASHBOARD.label, bundle,
              new int[]{Intent.FLAG_ACTIVITY_NEW_TASK,
                  Intent.FLAG_ACTIVITY_CLEAR_TOP,
                  Intent.FLAG_ACTIVITY_CLEAR_TASK});
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onFailedMessageClick(Message message) {
    // The lookup relies on Message equality to find the tapped item in the view model's list. Its
    // status becomes "sending" and the list is republished before the resend.
    final int index = viewModel.messages.indexOf(message);
    viewModel.messages.get(index).setStatus("sending");
    viewModel.messagesResult.setValue(viewModel.messages);
    viewModel.resendMessage(message, conversationId);
  }

  @Override
  public void sendMessage(String text) {
    // The base class's lastSendTime serves as both the timestamp and a temporary id; for example,
    // a send time of 1234 gives the message id "1234".
    final long sendTime = lastSendTime;
    final Message message = new Message(text, AuthPreferences.getUserId(), groupId, sendTime,
        null, null, null, true, "sending");
    message.setShouldShowTime(true);
    message.setMessageId(String.valueOf(sendTime));
    // Inserting at index 0 places the new message at the bottom of the reversed list, shown as
    // "sending" until resendMessage updates it.
    viewModel.messages.add(0, message);
    viewModel.messagesResult.setValue(viewModel.messages);
    viewModel.resendMessage(message, conversationId);
  }

  @Override
  public void onMessagesLoaded(boolean hasChat) {
    // Without chat, the list becomes INVISIBLE rather than GONE, so it keeps its layout space.
    layout_no_chat.setVisibility(hasChat ? View.GONE : View.VISIBLE);
    listChat.setVisibility(hasChat ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(MenuIds.menu_gc, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int itemId = item.getItemId();
    // The info menu item leads to the same screen as tapping the avatar or title.
    if (itemId == ViewIds.action_info) {
      openGcInfoScreen();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Sets the initials avatar, the toolbar title and the name label from the same groupName, so all
   * three always match.
   */
  public final void updateHeader() {
    tvAvatar.setText(TextFormatter.getInitials(groupName));
    tvTitle.setText(groupName);
    tvGroupChatName.setText(groupName);

  }

}
