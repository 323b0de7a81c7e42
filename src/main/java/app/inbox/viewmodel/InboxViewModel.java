/*
 * Drives the inbox list, in which conversations flow from the server into Room and the shown list
 * is read back from Room. loadInbox fetches conversations newer than the newest stored one and
 * getMore pages older ones. Both save into Room and share the isLoadingNewConversations flag, so
 * only one runs at a time. loadLocalInbox registers a Room table observer so that each table
 * change reruns queryLocalInbox, which publishes the rows through onInboxLoaded and records the
 * oldest timestamp for paging. All subscriptions sit in disposables, which onCleared releases.
 */
package app.inbox.viewmodel;

import android.util.Log;

import com.velvifen.core_lib.models.Conversation;
import com.velvifen.messaging.service.model.response.InboxRes;

import app.messaging.repository.ConversationRepository;
import app.chat.dao.ConversationDaoImpl;
import app.chat.dao.FindConversationCallable;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

public class InboxViewModel extends ViewModel {

    public MutableLiveData<List<Conversation>> conversations;
    public MutableLiveData<String> errorMessage;

    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> isLoadingMore;
    public MutableLiveData<Boolean> isRefreshing;

    /**
     * Timestamp of the oldest conversation shown. It stays zero until a non-empty list has loaded,
     * and getMore does nothing while it is zero.
     */
    public long lastTimestamp;
    /**
     * Keeps loadInbox and getMore from overlapping. It is set before a request starts and cleared
     * on completion or error.
     */
    public boolean isLoadingNewConversations = false;

    public CompositeDisposable disposables = new CompositeDisposable();

    public InboxViewModel() {
        conversations = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        isLoadingMore = new MutableLiveData<>();
        isRefreshing = new MutableLiveData<>();
    }

    public void onLoadingStarted() throws Exception {
        isLoadingMore.setValue(true);
    }

    public void onLoadingFinished() throws Exception {
        isLoading.setValue(false);
    }

    /**
     * Only the isLoadingMore flag is reset, and the error itself is dropped.
     */
    public void onHasMoreError(Throwable throwable) throws Exception {
        isLoadingMore.setValue(false);
    }

    public void loadInbox() {
        if (!isLoadingNewConversations) {
            isLoadingNewConversations = true;
            isLoading.setValue(true);

            ConversationRepository repository = ConversationRepository.getInstance();
            ConversationDaoImpl dao = (ConversationDaoImpl) repository.kappDatabase.conversationDao();
            // Newest stored conversation, used as the starting point for loading newer ones
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM conversations ORDER BY conversations.timestamp DESC LIMIT 1", 0);

            // When the table is empty, defaultIfEmpty substitutes a blank Conversation so that
            // loadConversations still runs. Each response is saved to Room, and ignoreElements
            // keeps only completion, because the list is read back from the saved rows.
            disposables.add(Maybe.fromCallable(new FindConversationCallable(dao, query))
                    .defaultIfEmpty(new Conversation())
                    .flatMapObservable(conversation -> repository.loadConversations(conversation))
                    .doOnNext(inboxRes -> repository.saveInbox((InboxRes) inboxRes))
                    .ignoreElements()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // This runs on the main thread because of observeOn, so setValue is
                        // allowed here.
                        isLoadingNewConversations = false;
                        isLoading.setValue(false);
                        // A fresh ArrayList is passed on only when the current list is missing or
                        // empty. A non-empty list is left as it is.
                        if (conversations.getValue() == null || conversations.getValue().isEmpty()) {
                            conversations.setValue(new ArrayList());
                        }
                    }, this::onLoadNewConversationsError)
            );
        }
    }

    public final void onLoadNewConversationsError(Throwable t) {
        Log.e("InboxViewModel", "loadNewConversationsError: ", t);
        // Clearing the flag here lets a later loadInbox or getMore start after a failure.
        isLoadingNewConversations = false;
        isLoading.setValue(false);
    }

    public final void onInboxLoaded(List<Conversation> conversations) {
        if (conversations != null && !conversations.isEmpty()) {
            // Rows arrive newest first, so the last one is the oldest. For timestamps 300, 200 and
            // 100, lastTimestamp becomes 100, which is the cursor getMore sends.
            lastTimestamp = conversations.get(conversations.size() - 1).getTimestamp();
        }
        // An empty or null list is still published, but lastTimestamp keeps its old value.
        this.conversations.setValue(conversations);
    }

    public final void onInboxError(Throwable t) {
        Log.e("InboxViewModel", "getInboxError: ", t);
        errorMessage.setValue(null);
        isLoading.setValue(false);
    }

    public final void onLoadInboxError(Throwable throwable) {
        Log.e("InboxViewModel", "loadInboxError: ", throwable);
        isLoading.setValue(false);
    }

    /** Observer that reloads the cached inbox whenever the conversations table changes. */
    public androidx.room.InvalidationTracker.Observer inboxObserver;

    /**
     * Shows the conversations cached in Room, newest first, and keeps showing them as the table
     * changes (server loads, deletions).
     */
    public void loadLocalInbox() {
        ConversationRepository repository = ConversationRepository.getInstance();
        // The observer is created and registered only once per ViewModel, and later calls only run
        // the query again.
        if (inboxObserver == null) {
            androidx.room.InvalidationTracker tracker = repository.kappDatabase.getInvalidationTracker();
            inboxObserver = new androidx.room.InvalidationTracker.Observer("conversations") {
                @Override
                public void onInvalidated(java.util.Set<String> tables) {
                    // This may run off the main thread. queryLocalInbox delivers its result on the
                    // main thread, so LiveData is still set there.
                    queryLocalInbox();
                }
            };
            tracker.addObserver(inboxObserver);
            // The observer is copied to a local so the removal action holds this exact observer.
            // Adding that action to disposables makes onCleared unregister the observer from the
            // tracker.
            androidx.room.InvalidationTracker.Observer observer = inboxObserver;
            disposables.add(io.reactivex.disposables.Disposables.fromAction(() -> tracker.removeObserver(observer)));
        }
        // The query also runs right away, since the observer fires only on later table changes.
        queryLocalInbox();
    }

    public final void queryLocalInbox() {
        ConversationRepository repository = ConversationRepository.getInstance();
        ConversationDaoImpl dao = (ConversationDaoImpl) repository.kappDatabase.conversationDao();
        // Rows are ordered newest first, and onInboxLoaded relies on this order to find the oldest
        // timestamp.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM conversations ORDER BY conversations.timestamp DESC", 0);
        disposables.add(io.reactivex.Single.fromCallable(new app.chat.dao.GetConversationsCallable(dao, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInboxLoaded, this::onLoadInboxError));
    }

    /** Loads the next page of 20 conversations older than the last one shown, into Room. */
    public void getMore() {
        if (isLoadingNewConversations || lastTimestamp == 0) {
            return;
        }
        isLoadingNewConversations = true;
        ConversationRepository repository = ConversationRepository.getInstance();
        // Requests 20 conversations with lastTimestamp as the cursor and saves each response to
        // Room. Success only clears the flag. Errors go to onLoadNewConversationsError, which also
        // clears isLoading.
        disposables.add(repository.inboxService.getConversations(app.util.BaseRequestBuilder.build(), 20, lastTimestamp)
                .doOnNext(repository::saveInbox)
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> isLoadingNewConversations = false, this::onLoadNewConversationsError));
    }

    /** Drops a conversation and its messages from Room only. */
    public void deleteLocal(String conversationId) {
        disposables.add(ConversationRepository.getInstance().deleteLocalConversation(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {}, this::onLoadInboxError));
    }

    /**
     * Deletes a direct thread, or leaves and deletes a group, on the server and then locally.
     * isRefreshing opens the progress dialog (true for a group); isLoadingMore reports the result.
     */
    public void deleteConversation(String conversationId, boolean isGroupChat) {
        isRefreshing.setValue(isGroupChat);
        disposables.add(ConversationRepository.getInstance().deleteConversation(conversationId, isGroupChat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> isLoadingMore.setValue(true), t -> {
                    Log.e("InboxViewModel", "deleteConversationError: ", t);
                    isLoadingMore.setValue(false);
                }));
    }

    @Override
    public void onCleared() {
        // Disposing also runs the action that removes the Room observer.
        disposables.dispose();
    }
}
