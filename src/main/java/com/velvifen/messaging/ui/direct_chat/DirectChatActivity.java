/*
 * Runs a one-to-one chat screen: it reads the contact and an optional conversation id from the
 * launching intent, binds a bottom-anchored message list to a view model's live data, and feeds
 * user actions back into that view model. When no conversation id arrives, it looks up the stored
 * direct conversation for the contact on an IO thread. If none is stored, it falls back to a
 * conversation whose id is built from both user ids, and it opens the conversation once the view
 * model publishes the id. The connection, paging and retry callbacks share the view model's
 * messages list, requestInFlight and hasMore flags and disposables, so loads started here do not
 * overlap. Incoming live messages and contact notifications are filtered to this pair of users
 * before they change the list or the add-contact icon.
 */
package com.velvifen.messaging.ui.direct_chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.Conversation;
import com.velvifen.core_lib.models.Message;
import com.velvifen.core_lib.models.NotificationItem;
import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.core_lib.network.NetworkListenerUtil;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.messaging.model.MessagesWithFlushIndicator;
import com.velvifen.messaging.ui.base.BaseChatActivity;
import com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity;

import app.chat.dao.ConversationDaoImpl;
import app.chat.dao.FindConversationSingleCallable;
import app.lib.core.data.repository.DatabaseRepository;
import app.util.AppConstants;
import app.util.AppUtils;
import app.lib.core.util.ImageCache;
import app.lib.core.util.ImageLoadCallback;
import app.util.StringUtil;
import app.lib.messaging.R;
import app.lib.messaging.R2;
import app.messaging.repository.ChatMessageRepository;
import app.messaging.repository.ConversationRepository;
import app.chat.adapter.ChatMessageAdapter;
import app.chat.direct.DirectChatViewModel;
import app.ui.ToastUtils;
import app.ui.dialog.MessageDialogFragment;
import app.ui.util.VerifiedBadgeText;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import io.reactivex.functions.Action;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;
import core.preferences.AuthPreferences;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;
import io.reactivex.Completable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;

/**
 * Acts as the adapter's listener for message and post taps, and as the connection listener
 * registered in onCreate, so these callbacks all run against the same contact and conversationId
 * fields.
 */
public class DirectChatActivity extends BaseChatActivity implements ChatMessageAdapter.Listener, NetworkListenerUtil.ConnectionListener {

    /**
     * Obtained through ViewModelProvider, so it outlives configuration changes; most of the chat
     * state, including the message list, lives here rather than in the activity.
     */
    public DirectChatViewModel viewModel;

    @BindView(R2.id.iv_profile_pic) public AppCompatImageView ivProfilePic;

    @BindView(R2.id.iv_add_contact) public AppCompatImageView ivAddContact;
    @BindView(R2.id.ll_non_kapp_contact_indicator) public LinearLayout llNonKappContactIndicator;
    @BindView(R2.id.iv_loader) public ImageView ivLoader;


    /**
     * Replaced whenever contactResult emits, and its status is changed in place by
     * shouldSkipNotification, so read it fresh rather than caching its fields.
     */
    public Contact contact;
    /**
     * conversationId can start empty and is filled later from conversationIdLive; entryType
     * defaults to an empty string when the extra is absent.
     */
    public String conversationId, entryType = "";

    public ChatMessageAdapter adapter;
    public MessageDialogFragment contactDialog;

    /**
     * Returns the field as it is at call time, which changes once a conversation id is resolved
     * after creation.
     */
    @Override
    public String getConversationId() {
        return conversationId;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);

        viewModel = new ViewModelProvider(this).get(DirectChatViewModel.class);

        // The contact extra is required: its user id is used immediately below and throughout the
        // screen.
        contact = (Contact) getIntent().getExtras().get("key_obj_contact");
        conversationId = getIntent().getExtras().getString("key_conversation_id");
        entryType = getIntent().getExtras().getString("intent_entry_type", "");
        new AppLifeCycleUtil("P2PChat:" + contact.getUserId(), getLifecycle());
        new NetworkListenerUtil<>(this, getLifecycle());
        // Stores whatever conversation id was passed, which is still empty here when the id is
        // resolved later.
        AppUtils.putStringPreference("key_push_notif_tag", conversationId);

        adapter = new ChatMessageAdapter(this, this, false);
        // Orientation 1 is vertical; with reverse layout, position 0 sits at the bottom, so
        // messages inserted at index 0 show as the newest.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        layoutManager.setReverseLayout(true);
        listChat.setLayoutManager(layoutManager);
        listChat.setAdapter(adapter);
        AppUtils.loadImage(this, R.drawable.ic_spinner_blue, ivLoader);
        // One dialog instance is reused for every contact-loading cycle that the observer below
        // reports.
        contactDialog = new MessageDialogFragment("", "", true);

        viewModel.contactResult.observe(this, updatedContact -> {
            contact = updatedContact;
            updateContactStatusUi();
        });

        viewModel.contactLoading.observe(this, show -> {
            if (show) {
                // The isResumed check keeps a second show call from stacking the same dialog when
                // loading is reported twice.
                if (!contactDialog.isResumed()) contactDialog.show(getSupportFragmentManager(), "contact_dialog");
            } else {
                if (contactDialog != null) contactDialog.dismiss();
            }
        });

        viewModel.errorMessage.observe(this, this::showToast);
        viewModel.loadUserProfile(contact.getUserId());

        viewModel.messagesResult.observe(this, messages -> {
            // An empty emission leaves the previous list on screen; the empty state is driven
            // separately by showEmpty and onMessagesLoaded.
            if (!messages.isEmpty()) {
                listChat.setVisibility(View.VISIBLE);
                // The adapter holds the same list object the view model mutates, so later in-place
                // inserts show after notifyDataSetChanged.
                adapter.messages = messages;
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.loading.observe(this, show -> loadingView.setVisibility(show ? View.VISIBLE : View.GONE));
        viewModel.showEmpty.observe(this, showNoChat -> layout_no_chat.setVisibility(showNoChat ? View.VISIBLE : View.GONE));
        viewModel.pagingState.observe(this, show -> ivLoader.setVisibility(show ? View.VISIBLE : View.GONE));
        viewModel.title.observe(this, title -> ToastUtils.showToast(this, getString(R.string.error_sending_message), R.drawable.ic_exclamation, R.drawable.bg_toast_valencia, Toast.LENGTH_SHORT));

        // With a known id, the conversation opens at once; otherwise the id must be found or built
        // first, and it is opened from the observer below.
        if (StringUtil.isNotEmpty(conversationId)) {
            viewModel.openConversation(contact.getUserId(), conversationId);
        } else {
            // Each id the view model publishes replaces the field and reopens the conversation
            // with it.
            viewModel.conversationIdLive.observe(this, id -> {
                conversationId = id;
                viewModel.openConversation(contact.getUserId(), conversationId);
            });
            DirectChatViewModel model = viewModel;
            String userId = contact.getUserId();
            io.reactivex.disposables.CompositeDisposable disposables = model.disposables;
            DatabaseRepository repository = ConversationRepository.getInstance();
            // Both ids must be numeric strings, or Integer.valueOf throws NumberFormatException;
            // for example, a current id of 42 and another id of 7 give "chat:7:42".
            int otherUserId = Integer.valueOf(userId);
            int currentUserId = Integer.valueOf(AuthPreferences.getUserId());
            // A direct conversation id lists the lower user id first
            String chatId = currentUserId < otherUserId
                    ? "chat:<lower>:<higher>".replace("<lower>", String.valueOf(currentUserId)).replace("<higher>", userId)
                    : "chat:<lower>:<higher>".replace("<lower>", userId).replace("<higher>", String.valueOf(currentUserId));
            Conversation fallbackConversation = new Conversation();
            fallbackConversation.setConversationId(chatId);
            ConversationDaoImpl dao = (ConversationDaoImpl) repository.kappDatabase.conversationDao();
            // Looks for one non-group conversation whose senderId is the contact's id; the single
            // bind slot is filled just below, with a null bind when the id is null.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM conversations WHERE senderId= ? AND isGroupChat=0 LIMIT 1", 1);
            if (userId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, userId);
            }
            // defaultIfEmpty turns a missing row into the fallback conversation, which carries
            // only the built chat id, so downstream always gets a Conversation or an error.
            Maybe conversationSource = Maybe.fromCallable(new FindConversationSingleCallable(dao, query)).defaultIfEmpty(fallbackConversation);
            Scheduler ioScheduler = Schedulers.io();
            ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
            Maybe subscribedSource = conversationSource.subscribeOn(ioScheduler);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
            Maybe observedSource = subscribedSource.observeOn(mainScheduler);
            // Results arrive on the main thread because of observeOn, so the view model can update
            // live data directly.
            Consumer onSuccess = (Consumer<Conversation>) conversation -> model.onConversationLoaded(conversation);
            Consumer onError = (Consumer<Throwable>) error -> model.onConversationError(error);
            // The empty completion action is never reached in practice, since defaultIfEmpty
            // converts completion into a success value.
            Action onComplete = Functions.EMPTY_ACTION;
            ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
            ObjectHelper.requireNonNull(onError, "onError is null");
            ObjectHelper.requireNonNull(onComplete, "onComplete is null");
            Disposable observer = observedSource.subscribe(onSuccess, onError, onComplete);
            // Added to the view model's composite, so the lookup is tied to the view model rather
            // than to this activity instance.
            disposables.add(observer);
        }
    }


    /**
     * Runs after onCreate, so the contact is already set; it fills the header initials, name and
     * verified badge, then loads the avatar.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        tvAvatar.setText(contact.getInitials());
        VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(tvTitle, contact.getFullName(), contact.getVerifiedBadge());
        String avatarUrl = AppConstants.avatarCacheKey(contact.getUserId());
        ImageView profilePic = ivProfilePic;
        View avatarView = tvAvatar;
        // The cache key is the avatar URL cut at the first "&": "a?x=1&y=2" gives "a?x=1". A URL
        // with no "&" makes substring throw.
        String cacheKey = avatarUrl.substring(0, avatarUrl.indexOf("&"));
        LruCache<String, Bitmap> memoryCache = ImageCache.memoryCache;
        boolean loadedFromCache;
        // A memory-cache hit shows the bitmap and hides the initials view; only a miss goes to the
        // network.
        if (memoryCache.get(cacheKey) == null) {
            loadedFromCache = false;
        } else {
            avatarView.setVisibility(View.INVISIBLE);
            profilePic.setVisibility(View.VISIBLE);
            profilePic.setImageBitmap(ImageCache.memoryCache.get(cacheKey));
            loadedFromCache = true;
        }
        if (!loadedFromCache) {
            // The avatar client is built once and sends the user's token or session as a header
            if (AppUtils.okHttpClient == null) {
                // Uses the stored token when it is non-empty; otherwise it uses the guest session
                // id, each under its own header name.
                String headerName = StringUtil.isNotEmpty(AuthPreferences.getKappToken()) ? "kapp_token" : "session_id";
                String headerValue = StringUtil.isNotEmpty(AuthPreferences.getKappToken()) ? AuthPreferences.getKappToken() : AuthPreferences.getGuestSessionId();
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.addInterceptor(chain -> AppUtils.interceptWithAuth(headerName, headerValue, chain));
                AppUtils.okHttpClient = clientBuilder.build();
            }
            // The Picasso instance is shared through AppUtils and built on the application
            // context, so it is not bound to this activity's lifetime.
            if (AppUtils.picasso == null && AppUtils.okHttpClient != null) {
                Context context = profilePic.getContext();
                if (context == null) {
                    throw new IllegalArgumentException("Context must not be null.");
                }
                Context applicationContext = context.getApplicationContext();
                OkHttp3Downloader downloader = new OkHttp3Downloader(AppUtils.okHttpClient);
                AppUtils.picasso = new Picasso.Builder(applicationContext).downloader(downloader).build();
            }
            Picasso picasso = AppUtils.picasso;
            if (picasso != null) {
                // A blank URL is rejected before parsing.
                if (avatarUrl.trim().length() == 0) {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                Uri uri = Uri.parse(avatarUrl);
                RequestCreator request = picasso.load(uri);
                // Crops the avatar to a circle and shows no placeholder, so the initials view
                // remains visible until the load callback acts on both views.
                Transformation transformation = new jp.wasabeef.picasso.transformations.CropCircleTransformation();
                request.transform(transformation);
                request.noPlaceholder();
                request.into(profilePic, new ImageLoadCallback(profilePic, avatarView, avatarUrl));
            }
        }
    }

    /**
     * Acts only when the connection comes back, reloading messages relative to the newest stored
     * one and refreshing the contact profile.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        if (connected) {
            DirectChatViewModel model = viewModel;
            String userId = contact.getUserId();
            String convId = conversationId;
            // While requestInFlight is set, a reconnect skips the message reload, but the profile
            // refresh below still runs.
            if (!model.requestInFlight) {
                model.requestInFlight = true;
                ChatMessageRepository repository = ChatMessageRepository.getInstance();
                // When no message is stored, an empty Message stands in as the anchor for
                // loadMessagesBefore; results, errors and completion are each handed to the view
                // model.
                Disposable disposable = repository.kappDatabase.messageDao().getLatestMessage(convId).defaultIfEmpty(new Message())
                        .flatMapObservable(lastMessage -> repository.loadMessagesBefore(userId, convId, lastMessage))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> model.onMessagesLoaded((MessagesWithFlushIndicator) result),
                                error -> model.onMessagesCacheError(error),
                                () -> model.onRetryLoad());
                model.disposables.add(disposable);
            }
            viewModel.loadUserProfile(contact.getUserId());
        }
    }

    /**
     * Called when the adapter reaches the oldest shown message; it requests the next page of 20
     * older messages, starting from the view model's lastTimestamp.
     */
    @Override
    public void onLastMessageShown(Message message) {
        DirectChatViewModel model = viewModel;
        String userId = contact.getUserId();
        String convId = conversationId;
        // Paging needs both more pages (hasMore) and no load in flight; pagingState drives the
        // small loader shown in onCreate.
        if (model.hasMore && !model.requestInFlight) {
            model.requestInFlight = true;
            model.pagingState.setValue(true);
            Disposable disposable = ChatMessageRepository.getInstance().fetchAndSaveMessages(20, model.lastTimestamp, true, userId, convId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> model.onPagedMessages(result),
                            error -> model.onMessagePagingError(error),
                            () -> model.onPagingComplete());
            model.disposables.add(disposable);
        }
    }

    /**
     * Retries a failed message: it flips that entry to "sending", republishes the list so the
     * status shows, and then sends the message again through the view model.
     */
    @Override
    public void onFailedMessageClick(Message message) {
        DirectChatViewModel model = viewModel;
        int index = model.messages.indexOf(message);
        model.messages.get(index).setStatus("sending");
        model.messagesResult.setValue(model.messages);
        model.sendMessage(message, conversationId);
    }

    @Override
    public void onMessageSent() {
        adapter.notifyDataSetChanged();
    }

    /**
     * If any message has status "failed", asks before leaving and stops at the first one found;
     * otherwise it goes through navigateBackToDashboard.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null) {
            boolean navigateHome = true;
            for (Message m : adapter.messages) {
                if (m.getStatus().equals("failed")) {
                    navigateHome = false;
                    AppUtils.showConfirmDialog(this, getString(R.string.title_unsent_message), getString(R.string.confirm_discard_unsent_message),
                            getString(R.string.label_go_back), getString(R.string.label_discard), (dialog, which) -> {
                                // The negative button leaves through the plain back behavior,
                                // which skips the dashboard redirect used for notification
                                // entries.
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    super.onBackPressed();
                                }
                            });
                    break;
                }
            }
            if (!navigateHome) return;
        }
        navigateBackToDashboard();
    }

    /**
     * A chat opened from a notification rebuilds the dashboard as a fresh task, clearing the old
     * one, instead of returning to a previous screen.
     */
    public final void navigateBackToDashboard() {
        if (entryType.equals("intent_entry_from_notif")) {
            Bundle bundle = new Bundle();
            bundle.putString("key_nested_bottom_menu",
                    isTaskRoot() && !getCoreApplication().isForeground ? "" : "redirect_to_chat");
            AppUtils.startActivityWithFlags(this, AppConstants.ChatDestinations.DASHBOARD.label,
                    bundle, new int[]{Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK});
            finish();
        } else
            super.onBackPressed();
    }


    /**
     * Handles only live events, not history, and only those for the current conversation; other
     * events and null messages are ignored.
     */
    @Override
    public void showMessage(Message message, boolean isFromHistory) {
        if (!isFromHistory && message != null && message.getConversationId().equals(conversationId)) {
            switch (message.getEvent()) {
                case "message": {
                    // An incoming message is marked "seen" because it arrives while this chat is
                    // open.
                    if (!message.isMyMessage()) {
                        message.setStatus("seen");
                    }
                    DirectChatViewModel model = viewModel;
                    // The contains check relies on Message equality to drop duplicates; each new
                    // message goes to index 0, which is the bottom in the reversed list, and is
                    // persisted.
                    if (!model.messages.contains(message)) {
                        model.messages.add(0, message);
                        model.messagesResult.setValue(model.messages);
                        model.persistMessage(message, conversationId);
                    }
                    layout_no_chat.setVisibility(View.GONE);
                    listChat.setVisibility(View.VISIBLE);
                    // If the user has scrolled up, meaning the bottom item is not fully visible,
                    // the list smooth-scrolls to the newest message and adds the base class's
                    // scroll listener; otherwise it only makes a zero-length scroll.
                    if (((LinearLayoutManager) listChat.getLayoutManager()).findFirstCompletelyVisibleItemPosition() >= 1) {
                        listChat.smoothScrollToPosition(0);
                        listChat.addOnScrollListener(scrollListener);
                    } else {
                        listChat.smoothScrollBy(0, 0);
                    }
                    String messageId = message.getMessageId();
                    // The remote open call is made only for messages that carry a non-empty id.
                    if (messageId != null && !messageId.isEmpty()) {
                        viewModel.openMessageRemote(AuthPreferences.getUserId(), contact.getUserId(), messageId, conversationId);
                    }
                    break;
                }

                case "open":
                    // For an "open" event that passes this check, the message is marked seen on an
                    // IO thread, and resendMessage runs on the main thread after that succeeds.
                    if (message.isMyMessage() && message.getSenderId().equals(contact.getUserId())) {
                        Disposable disposable = Completable.create((CompletableOnSubscribe) emitter -> viewModel.markSeen(message, emitter))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> viewModel.resendMessage(message), Throwable::printStackTrace);
                        viewModel.disposables.add(disposable);
                    }
                    break;
            }
        }
    }

    /**
     * Returns true only for contact-invite categories between this user and the contact, after
     * updating the contact's status and icon; other notifications are left for the caller to show.
     */
    @Override
    public boolean shouldSkipNotification(NotificationItem item) {
        boolean doSkip = false;
        if ((item.getRecipientId().equals(AuthPreferences.getUserId()) && item.getSenderId().equals(contact.getUserId())) ||
                (item.getRecipientId().equals(contact.getUserId()) && item.getSenderId().equals(AuthPreferences.getUserId()))) {
            switch (item.getCategory()){
                case "PUSH_CONTACT_INVITE": {
                    // The status becomes INVITED when the item's user id equals AuthPreferences.getUserId(), the same
                    // id used as the sender in sendMessage; otherwise it becomes INVITER.
                    contact.setStatus(item.getUserId().equals(AuthPreferences.getUserId()) ? "INVITED" : "INVITER");
                    doSkip = true;
                    break;
                }
                case "PUSH_CONTACT_REJECT":
                case "PUSH_CONTACT_CANCEL":
                case "PUSH_CONTACT_REMOVE": {
                    // Rejection, cancellation and removal all reset the relationship to
                    // "NON-CONTACT".
                    contact.setStatus("NON-CONTACT");
                    doSkip = true;
                    break;
                }
                case "PUSH_CONTACT_INVITE_ACCEPT": {
                    contact.setStatus("CONTACT");
                    doSkip = true;
                    break;
                }
            }

            if (doSkip) updateContactStatusUi();
        }
        return doSkip;
    }
    
    
    /**
     * Maps the contact status to an icon and tint; -1 marks "no icon", so "CONTACT" or any other
     * status hides the add-contact icon and the non-contact indicator.
     */
    public final void updateContactStatusUi() {
        int iconRes = -1, colorRes = -1;
        switch (contact.getStatus()){
            case "INVITED": iconRes = R.drawable.ic_cancel_invite_white; colorRes = R.color.sienna; break;
            case "NON-CONTACT": iconRes = R.drawable.ic_contact_add; colorRes = R.color.jelly_bean; break;
            case "INVITER": iconRes = R.drawable.ic_contact_respond; colorRes = R.color.jelly_bean; break;
        }
        
        if (iconRes != -1) {
            ivAddContact.setVisibility(View.VISIBLE);
            llNonKappContactIndicator.setVisibility(View.VISIBLE);
            ivAddContact.setImageResource(iconRes);
            ivAddContact.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, colorRes)));
        } else {
            ivAddContact.setVisibility(View.GONE);
            llNonKappContactIndicator.setVisibility(View.GONE);
        }
    }

    
    /**
     * Adds the outgoing message at index 0 as "sending" before the network call, so it appears at
     * once; the view model then sends it.
     */
    @Override
    public void sendMessage(String message) {
        DirectChatViewModel model = viewModel;
        // lastSendTime comes from the base activity and is used both as the message time and, as a
        // string, as its temporary message id.
        long sendTime = lastSendTime;
        Message newMessage = new Message(message, AuthPreferences.getUserId(), contact.getUserId(), sendTime, null, null, null, true, "sending");
        newMessage.setShouldShowTime(true);
        newMessage.setMessageId(String.valueOf(sendTime));
        model.messages.add(0, newMessage);
        model.messagesResult.setValue(model.messages);
        model.sendMessage(newMessage, conversationId);
    }


    /**
     * Request code 110 marks a regular post, so its result can be routed in onActivityResult.
     */
    @Override
    public void onPostClick(Post post) {
        Intent i = new Intent(this, PostDetailsActivity.class);
        i.putExtra("key_post_id", post.getPostId());
        startActivityForResult(i, 110);
    }


    /**
     * Request code 130 marks a community post, which is passed as a whole object rather than by
     * id.
     */
    @Override
    public void onCommunityPostClick(ShareaPost post) {
        Intent i = new Intent(this, ShareaDetailsActivity.class);
        i.putExtra("key_obj_post", post);
        i.putExtra("key_post_type", "type_community");
        startActivityForResult(i, 130);
    }


    /**
     * Only successful results that carry data are used; the returned post is saved on an IO
     * thread, and the message list is republished once that finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode){
                case 110: {
                    Post post = (Post) data.getSerializableExtra("bundle_post");
                    if (post != null) {
                        Disposable disposable = Completable.create((CompletableOnSubscribe) emitter -> viewModel.updatePost(post, emitter))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> viewModel.publishMessages(), Throwable::printStackTrace);
                        viewModel.disposables.add(disposable);
                    }
                    break;
                }
                case 130: {
                    ShareaPost post = (ShareaPost) data.getSerializableExtra("bundle_post");
                    if (post != null) {
                        Disposable disposable = Completable.create((CompletableOnSubscribe) emitter -> viewModel.updateSharedPost(post, emitter))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> viewModel.republishMessages(), Throwable::printStackTrace);
                        viewModel.disposables.add(disposable);
                    }
                    break;
                }
            }
        }
    }


    /**
     * Shows the empty-chat layout only when the load reports no messages.
     */
    @Override
    public void onMessagesLoaded(boolean hasMessages) {
        layout_no_chat.setVisibility(hasMessages ? View.GONE : View.VISIBLE);
    }


    /**
     * Every toast from here uses the same exclamation icon and error background, short duration.
     */
    public final void showToast(String message) {
        ToastUtils.showToast(this, message, R.drawable.ic_exclamation, R.drawable.bg_toast_valencia, Toast.LENGTH_SHORT);
    }
    
}
