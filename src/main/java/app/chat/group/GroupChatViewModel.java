/*
 * Keeps the message list of a group chat screen and publishes it through messagesResult. Batches
 * and pages handed to onMessagesLoaded and onPagedMessages are merged into the one messages list
 * through removeDuplicates. When a load ends, by error or completion, either the empty state is
 * shown or the message at index 0 is reported through openMessage with groupId. resendMessage
 * sends through the repository and then stores the message locally with sendMessage. Every
 * subscription joins disposables, which onCleared disposes.
 */
package app.chat.group;

import android.util.Log;

import com.velvifen.core_lib.models.Message;
import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.messaging.model.MessagesWithFlushIndicator;
import com.velvifen.messaging.service.model.request.OpenMessageReq;

import app.messaging.repository.ChatMessageRepository;
import app.messaging.repository.ConversationRepository;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import core.preferences.AuthPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.CompletableEmitter;

public class GroupChatViewModel extends ViewModel {
    private static final String TAG = "GroupChatViewModel";
    /**
     * This class only ever sets it to false, in onMessageError and onPagingComplete.
     */
    public MutableLiveData<Boolean> errorMessage = new MutableLiveData<>();
    public boolean hasMore = true;
    public boolean requestInFlight = false;
    public CompositeDisposable disposables = new CompositeDisposable();
    public long lastTimestamp;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<List<Message>> messagesResult = new MutableLiveData<>();
    public List<Message> messages = new ArrayList();
    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();
    public String groupId;
    public String conversationId;
    public MutableLiveData<String> errorText = new MutableLiveData<>();

    /**
     * A flush batch replaces the list; otherwise the batch goes in front once removeDuplicates has
     * dropped entries already shown.
     */
    public final void onMessagesLoaded(MessagesWithFlushIndicator withFlushIndicator) {
        if (withFlushIndicator.isShouldFlush()) {
            this.messages.clear();
            List<Message> list = this.messages;
            list.addAll(removeDuplicates(withFlushIndicator.getMessages()));
        } else {
            List<Message> list2 = this.messages;
            list2.addAll(0, removeDuplicates(withFlushIndicator.getMessages()));
        }
        this.messagesResult.setValue(this.messages);
        // An empty list leaves loading true until onNewMessagesError or onRetryLoad sets the empty
        // state.
        if (!this.messages.isEmpty()) {
            this.lastTimestamp = this.messages.get(this.messages.size() - 1).getTimestamp();
            this.loading.setValue(false);
        }
    }

    /**
     * On a load error, frees the guard, then either shows the empty state or opens the message at
     * index 0.
     */
    public final void onNewMessagesError(Throwable throwable) {
        Log.e(TAG, "onNewMessagesWithCacheError: ", throwable);
        this.requestInFlight = false;
        if (this.messages.isEmpty()) {
            this.loading.setValue(false);
            this.showEmpty.setValue(true);
            return;
        }
        // The group id goes where a direct chat passes the recipient.
        openMessage(AuthPreferences.getUserId(), this.groupId, this.messages.get(0).getMessageId(), this.conversationId);
    }

    public final void onPagedMessages(List<Message> list) {
        // The size is counted before removeDuplicates trims list in place, so 20 messages that
        // were already shown keep hasMore true.
        if (list.size() < 20) {
            this.hasMore = false;
        }
        this.messages.addAll(removeDuplicates(list));
        // list has already been stripped of duplicates here; if nothing new remained,
        // lastTimestamp stays unchanged.
        if (!list.isEmpty()) {
            this.lastTimestamp = list.get(list.size() - 1).getTimestamp();
        }
        this.messagesResult.setValue(this.messages);
    }

    public final void onMessageReceiveError(Throwable throwable) {
        Log.e(TAG, "onMessageReceiveError: ", throwable);
    }

    /**
     * After logging, frees the guard and sets the Boolean errorMessage to false.
     */
    public final void onMessageError(Throwable throwable) {
        this.requestInFlight = false;
        Log.e(TAG, "onMessageError: ", throwable);
        this.errorMessage.setValue(false);
    }

    /**
     * Completion counterpart of onNewMessagesError, with the same branches but no log.
     */
    public final void onRetryLoad() {
        this.requestInFlight = false;
        if (this.messages.isEmpty()) {
            this.loading.setValue(false);
            this.showEmpty.setValue(true);
            return;
        }
        openMessage(AuthPreferences.getUserId(), this.groupId, this.messages.get(0).getMessageId(), this.conversationId);
    }

    public final void onPagingComplete() {
        this.requestInFlight = false;
        this.errorMessage.setValue(false);
    }

    /**
     * Builds the request from the first three arguments and hands its reply, with
     * originalConversationId, to getConversation. Completion is a no-op and errors are printed.
     */
    public void openMessage(String conversationId, String chatMessageId, String messageId, String originalConversationId) {
        CompositeDisposable composite = this.disposables;
        ConversationRepository conversationRepository = ConversationRepository.getInstance();
        composite.add(conversationRepository.inboxService.openMessage(new OpenMessageReq(conversationId, chatMessageId, messageId))
                .flatMapCompletable(res -> conversationRepository.getConversation(originalConversationId, res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(GroupOpenDoneAction.INSTANCE, Throwable::printStackTrace));
    }

    /**
     * Adds m at index 0, publishes the list and saves m, but only when no entry equals m; for a
     * duplicate nothing happens at all.
     */
    public void addMessage(Message m, String convId) {
        if (!this.messages.contains(m)) {
            this.messages.add(0, m);
            this.messagesResult.setValue(this.messages);
            sendMessage(m, convId);
        }
    }

    public void publishMessages() throws Exception {
        this.messagesResult.setValue(this.messages);
    }

    public void republishMessages() throws Exception {
        this.messagesResult.setValue(this.messages);
    }

    /**
     * Puts the new post on each message with the same post id, then saves the whole list under
     * conversationId.
     */
    public void updatePost(Post post, CompletableEmitter emitter) throws Exception {
        for (Message m : this.messages) {
            if (m.getPost() != null && m.getPost().getPostId().equals(post.getPostId())) {
                m.setPost(post);
            }
        }
        ChatMessageRepository.getInstance().saveMessages(this.messages, this.conversationId);
        // completes the emitter
        emitter.onComplete();
    }

    /**
     * Same as updatePost, for community posts.
     */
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
     * Stores m locally under conversationId. Success is a no-op and failures are logged by
     * onMessageReceiveError.
     */
    public void sendMessage(Message m, String conversationId) {
        this.disposables.add(ChatMessageRepository.getInstance().saveMessage(m, conversationId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(GroupSendDoneAction.INSTANCE, this::onMessageReceiveError));
    }

    /**
     * Sends m with true as the repository's first argument. On success the entry equal to m takes
     * the server's id and timestamp and the status sent. On failure that entry is marked failed if
     * it is found.
     */
    public final void resendMessage(final Message m, final String conversationId) {
        Disposable disposable = ChatMessageRepository.getInstance().sendMessage(true, m).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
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
            // Looked up again because removals ahead of it lower its index.
            index = this.messages.indexOf(sent);
            // When m itself is the entry updated above, it is already in the list, so this call
            // adds and saves nothing.
            addMessage(m, conversationId);
            this.messagesResult.setValue(this.messages);
            sendMessage(this.messages.get(index), conversationId);
            openMessage(AuthPreferences.getUserId(), this.messages.get(index).getRecipientId(), res.getMessageId(), conversationId);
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
     * Removes in place every input item equal to an entry already in messages and returns that
     * same list. Example: messages [A, B] and input [B, C, B] give [C].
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
