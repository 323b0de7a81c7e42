/*
 * Keeps the state of a one-to-one chat screen in LiveData. openConversation starts one stream, and
 * onMessagesLoaded merges each of its batches into the shared messages list before republishing
 * it. When the stream ends, by error or completion, either the empty state is shown or the message
 * at index 0 goes to openMessageRemote. Sends, post updates and seen-marking edit that list in
 * place. Every subscription joins disposables, which onCleared disposes, and openConversation
 * starts no other load while requestInFlight is set.
 */
package app.chat.direct;

import android.util.Log;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.Conversation;
import com.velvifen.core_lib.models.Message;
import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.messaging.model.MessagesWithFlushIndicator;
import com.velvifen.messaging.service.model.request.OpenMessageReq;

import app.util.AppUtils;
import app.util.BaseRequestBuilder;
import app.messaging.repository.ChatMessageRepository;
import app.messaging.repository.ConversationRepository;
import app.profile.repository.LogoutManager;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import core.preferences.AuthPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.Completable;

public class DirectChatViewModel extends ViewModel {
    private static final String TAG = "DirectChatViewModel";
    public MutableLiveData<Contact> contactResult = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> contactLoading = new MutableLiveData<>();
    /**
     * Only onPagedMessages changes it, to false, when a page holds fewer than 20 messages.
     */
    public boolean hasMore = true;
    public boolean requestInFlight = false;
    public CompositeDisposable disposables = new CompositeDisposable();
    public long lastTimestamp;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<List<Message>> messagesResult = new MutableLiveData<>();
    /**
     * The one list every handler edits. messagesResult gets this same instance each time, so
     * in-place edits reach observers through another setValue. Non-flush loads and unmatched sends
     * insert at index 0, and pages append at the end.
     */
    public List<Message> messages = new ArrayList();
    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();
    public MutableLiveData<String> conversationIdLive = new MutableLiveData<>();
    public String recipientId;
    public String conversationId;
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<Boolean> pagingState = new MutableLiveData<>();

    /**
     * With the flush flag the batch replaces the list; otherwise it goes in front. Example: list
     * [C, B] and a non-flush batch [D, C] give [D, C, B], because removeDuplicates drops C first.
     */
    public final void onMessagesLoaded(MessagesWithFlushIndicator withFlushIndicator) {
        if (withFlushIndicator.isShouldFlush()) {
            // The list is empty at this point, so removeDuplicates drops nothing and repeats
            // inside the batch itself stay.
            this.messages.clear();
            List<Message> list = this.messages;
            list.addAll(removeDuplicates(withFlushIndicator.getMessages()));
        } else {
            List<Message> list2 = this.messages;
            list2.addAll(0, removeDuplicates(withFlushIndicator.getMessages()));
        }
        this.messagesResult.setValue(this.messages);
        // An empty list after the merge leaves loading true, and the stream's end callback can
        // then set the empty state.
        if (!this.messages.isEmpty()) {
            this.lastTimestamp = this.messages.get(this.messages.size() - 1).getTimestamp();
            this.loading.setValue(false);
        }
    }

    /**
     * Error end of the openConversation stream. Because errors are delayed, every batch emitted
     * before the failure has already been merged when this runs.
     */
    public final void onMessagesCacheError(Throwable throwable) {
        Log.e(TAG, "onNewMessagesWithCacheError: ", throwable);
        this.requestInFlight = false;
        if (this.messages.isEmpty()) {
            this.loading.setValue(false);
            this.showEmpty.setValue(true);
            return;
        }
        // Arguments in order: the current user id, the recipient, the id of the message at index 0
        // and the conversation id.
        openMessageRemote(AuthPreferences.getUserId(), this.recipientId, this.messages.get(0).getMessageId(), this.conversationId);
    }

    public final void onPagedMessages(List<Message> list) {
        // The size is counted before duplicates are removed, so a full page of 20 that was already
        // shown keeps paging on.
        if (list.size() < 20) {
            this.hasMore = false;
        }
        this.messages.addAll(removeDuplicates(list));
        // removeDuplicates has already stripped list in place; if every item was a duplicate,
        // lastTimestamp is left unchanged.
        if (!list.isEmpty()) {
            this.lastTimestamp = list.get(list.size() - 1).getTimestamp();
        }
        this.messagesResult.setValue(this.messages);
    }

    public final void onMessageReceiveError(Throwable throwable) {
        Log.e(TAG, "onMessageReceiveError: ", throwable);
    }

    public final void onConversationError(Throwable throwable) {
        Log.e(TAG, "onGetConversationFailed: ", throwable);
    }

    public final void onConversationLoaded(Conversation conversation) {
        this.conversationIdLive.setValue(conversation.getConversationId());
    }

    public final void onPagingComplete() {
        this.requestInFlight = false;
        this.pagingState.setValue(false);
    }

    public final void onMessagePagingError(Throwable throwable) {
        Log.e(TAG, "onMessagePagingError: ", throwable);
        this.requestInFlight = false;
        this.pagingState.setValue(false);
    }

    /**
     * The ids are stored before the guard, so a call made during a running load only switches the
     * ids that its end callbacks will use.
     */
    public void openConversation(final String userId, final String conversationId) {
        this.recipientId = userId;
        this.conversationId = conversationId;
        if (!this.requestInFlight) {
            this.requestInFlight = true;
            this.loading.setValue(true);
            final ChatMessageRepository chatMessageRepository = ChatMessageRepository.getInstance();
            // defaultIfEmpty hands a new empty Message to loadMessagesAfter when no latest message
            // is found. startWith puts the flushAll batches from loadLocalMessages ahead of those
            // from loadMessagesAfter. delayError true delivers queued batches before an error, and
            // completion goes to onRetryLoad.
            Disposable disposable = chatMessageRepository.kappDatabase.messageDao().getLatestMessage(conversationId).defaultIfEmpty(new Message())
                    .flatMapObservable(message -> chatMessageRepository.loadMessagesAfter(userId, conversationId, message))
                    .startWith(Observable.create(emitter -> chatMessageRepository.loadLocalMessages(conversationId, emitter))
                            .flatMap(list -> chatMessageRepository.flushAll((List) list)))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribe(this::onMessagesLoaded, this::onMessagesCacheError, this::onRetryLoad);
            this.disposables.add(disposable);
        }
    }

    public void loadUserProfile(String userId) {
        // Nothing is fetched when userId equals AuthPreferences.getUserId(). Failures are dropped by
        // IgnoreErrorConsumer, so contactResult stays unchanged.
        if (!userId.equals(AuthPreferences.getUserId())) {
            Disposable disposable = LogoutManager.getInstance().service.getUserProfile(userId, BaseRequestBuilder.build())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(contact -> this.contactResult.setValue(contact), IgnoreErrorConsumer.INSTANCE);
            this.disposables.add(disposable);
        }
    }

    /**
     * Sets the status on the passed object itself, so every holder of that Contact also sees
     * NON-CONTACT.
     */
    public void onContactLoaded(Contact contact) throws Exception {
        this.contactLoading.setValue(false);
        contact.setStatus("NON-CONTACT");
        this.contactResult.setValue(contact);
    }

    public void onInvitedContact(Contact contact) throws Exception {
        this.contactLoading.setValue(false);
        contact.setStatus("INVITED");
        this.contactResult.setValue(contact);
    }

    public final void onContactError(Throwable throwable) {
        this.contactLoading.setValue(false);
        this.errorMessage.setValue(AppUtils.getErrorMessage(throwable));
    }

    /**
     * Completion end of the openConversation stream, handled the same way as onMessagesCacheError.
     */
    public final void onRetryLoad() {
        this.requestInFlight = false;
        if (this.messages.isEmpty()) {
            this.loading.setValue(false);
            this.showEmpty.setValue(true);
            return;
        }
        openMessageRemote(AuthPreferences.getUserId(), this.recipientId, this.messages.get(0).getMessageId(), this.conversationId);
    }

    /**
     * The request is built from the first three arguments. Only originalConversationId reaches
     * getConversation. Errors are printed, not shown to the user.
     */
    public void openMessageRemote(String conversationId, String chatMsgId, String messageId, String originalConversationId) {
        CompositeDisposable composite = this.disposables;
        ConversationRepository conversationRepository = ConversationRepository.getInstance();
        // Both the openMessage request and the getConversation call that follows it are held in
        // disposables, so onCleared cancels either one.
        composite.add(conversationRepository.inboxService.openMessage(new OpenMessageReq(conversationId, chatMsgId, messageId))
                .flatMapCompletable(res -> conversationRepository.getConversation(originalConversationId, res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(OpenMessageDoneAction.INSTANCE, Throwable::printStackTrace));
    }

    /**
     * Marks the given message and every entry after it as seen. Example: in [A, B, C, D], message
     * B marks B, C and D. A message not in the list gives index -1, and get(-1) throws before
     * anything changes.
     */
    public void markSeen(Message message, CompletableEmitter emitter) throws Exception {
        for (int index = this.messages.indexOf(message); index < this.messages.size(); index++) {
            this.messages.get(index).setStatus("seen");
        }
        // completes the emitter
        emitter.onComplete();
    }

    public void publishMessages() throws Exception {
        this.messagesResult.setValue(this.messages);
    }

    public void republishMessages() throws Exception {
        this.messagesResult.setValue(this.messages);
    }

    /**
     * Replaces the post on each message with the same post id, then saves the whole list under
     * conversationId. updateSharedPost does the same for community posts.
     */
    public void updatePost(Post post, CompletableEmitter emitter) throws Exception {
        for (Message m : this.messages) {
            if (m.getPost() != null && m.getPost().getPostId().equals(post.getPostId())) {
                m.setPost(post);
            }
        }
        ChatMessageRepository.getInstance().saveMessages(this.messages, this.conversationId);
        emitter.onComplete();
    }

    public void updateSharedPost(ShareaPost shareaPost, CompletableEmitter emitter) throws Exception {
        for (Message m : this.messages) {
            if (m.getCommunityPost() != null && m.getCommunityPost().getPostId().equals(shareaPost.getPostId())) {
                m.setCommunityPost(shareaPost);
            }
        }
        ChatMessageRepository.getInstance().saveMessages(this.messages, this.conversationId);
        emitter.onComplete();
    }

    /**
     * On success the entry equal to m takes the server's id and timestamp and the status sent. On
     * failure that entry is marked failed if it is found.
     */
    public final void sendMessage(Message m, final String conversationId) {
        Disposable disposable = ChatMessageRepository.getInstance().sendMessage(false, m).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            // If no entry equals m, m goes to index 0 so the reply has a row to update.
            int index = this.messages.indexOf(m);
            if (index < 0) {
                this.messages.add(0, m);
                index = 0;
            }
            this.messages.get(index).setMessageId(res.getMessageId());
            this.messages.get(index).setTimestamp(res.getTimestamp());
            this.messages.get(index).setStatus("sent");
            // A copy of the same message that came back first gives way to this entry: one row per id.
            Message sent = this.messages.get(index);
            // The identity check keeps the updated entry and removes every other entry equal to
            // it.
            this.messages.removeIf(other -> other != sent && other.equals(sent));
            // Looked up again because removals shift it: [copy, Y, sent] becomes [Y, sent], and
            // the index goes from 2 to 1.
            index = this.messages.indexOf(sent);
            this.messagesResult.setValue(this.messages);
            persistMessage(this.messages.get(index), conversationId);
            openMessageRemote(AuthPreferences.getUserId(), this.messages.get(index).getRecipientId(), res.getMessageId(), conversationId);
        }, error -> {
            Log.e(TAG, "onSendMessageError: ", error);
            int index = this.messages.indexOf(m);
            if (index >= 0) {
                this.messages.get(index).setStatus("failed");
            }
            this.messagesResult.setValue(this.messages);
        });
        this.disposables.add(disposable);
    }

    /**
     * Runs markChatAsSeen with the list's entry equal to message on the io scheduler, and errors
     * are only printed. If the message is not in the list, get(-1) throws.
     */
    public void resendMessage(Message message) throws Exception {
        this.messagesResult.setValue(this.messages);
        int index = this.messages.indexOf(message);
        // Copied into a local so the background call keeps the conversation id of this moment,
        // even if openConversation changes the field later.
        final String finalConversationId = this.conversationId;
        Message finalMessage = this.messages.get(index);
        final ChatMessageRepository chatMessageRepository = ChatMessageRepository.getInstance();
        Disposable disposable = Completable.create((CompletableOnSubscribe) emitter -> chatMessageRepository.markChatAsSeen(finalConversationId, finalMessage, emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SendDoneAction.INSTANCE, Throwable::printStackTrace);
        this.disposables.add(disposable);
    }

    public final void persistMessage(Message message, String conversationId) {
        this.disposables.add(ChatMessageRepository.getInstance().saveMessage(message, conversationId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ReceiveDoneAction.INSTANCE, this::onMessageReceiveError));
    }

    /**
     * Removes in place every input item equal to one already in messages and returns that same
     * list, so the caller's list changes too. Matches are collected first because removing while
     * iterating throws ConcurrentModificationException. Example: messages [A, B] and input [B, C,
     * B] give [C].
     */
    public final List<Message> removeDuplicates(List<Message> messagesIn) {
        List<Message> toRemove = new ArrayList<>();
        for (Message m : messagesIn) {
            if (this.messages.contains(m)) {
                toRemove.add(m);
            }
        }
        messagesIn.removeAll(toRemove);
        return messagesIn;
    }

    @Override // o.o.m0
    public void onCleared() {
        this.disposables.dispose();
    }
}
