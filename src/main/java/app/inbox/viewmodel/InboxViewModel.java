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
     * Timestamp of the last conversation in the latest list given to onInboxLoaded; stays 0 until
     * a non-empty list arrives.
     */
    public long lastTimestamp;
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

    public void onHasMoreError(Throwable throwable) throws Exception {
        isLoadingMore.setValue(false);
    }

    /**
     * Guarded by isLoadingNewConversations, so a call while a load is running does nothing. The
     * completion lambda and onLoadNewConversationsError both reset the flag. Either path must keep
     * doing so, or no later call can load again.
     */
    public void loadInbox() {
        if (!isLoadingNewConversations) {
            isLoadingNewConversations = true;
            isLoading.setValue(true);

            ConversationRepository repository = ConversationRepository.getInstance();
            ConversationDaoImpl dao = (ConversationDaoImpl) repository.kappDatabase.conversationDao();
            // Newest stored conversation, used as the starting point for loading newer ones
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM conversations ORDER BY conversations.timestamp DESC LIMIT 1", 0);

            // The newest stored conversation seeds loadConversations and each response is saved.
            // ignoreElements leaves only completion or failure for the handlers below.
            disposables.add(Maybe.fromCallable(new FindConversationCallable(dao, query))
                    .defaultIfEmpty(new Conversation())
                    .flatMapObservable(conversation -> repository.loadConversations(conversation))
                    .doOnNext(inboxRes -> repository.saveInbox((InboxRes) inboxRes))
                    .ignoreElements()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        isLoadingNewConversations = false;
                        isLoading.setValue(false);
                        // A fresh ArrayList is passed on only when the current list is empty. A
                        // non-empty list is left as it is.
                        if (conversations.getValue().isEmpty()) {
                            conversations.setValue(new ArrayList());
                        }
                    }, this::onLoadNewConversationsError)
            );
        }
    }

    public final void onLoadNewConversationsError(Throwable t) {
        Log.e("InboxViewModel", "loadNewConversationsError: ", t);
        isLoadingNewConversations = false;
        isLoading.setValue(false);
    }

    /**
     * With a null or empty list lastTimestamp keeps its previous value, but the list is still
     * passed on.
     */
    public final void onInboxLoaded(List<Conversation> conversations) {
        if (conversations != null && !conversations.isEmpty()) {
            lastTimestamp = conversations.get(conversations.size() - 1).getTimestamp();
        }
        this.conversations.setValue(conversations);
    }

    /**
     * Passes null to errorMessage rather than a message built from t.
     */
    public final void onInboxError(Throwable t) {
        Log.e("InboxViewModel", "getInboxError: ", t);
        errorMessage.setValue(null);
        isLoading.setValue(false);
    }

    public final void onLoadInboxError(Throwable throwable) {
        Log.e("InboxViewModel", "loadInboxError: ", throwable);
        isLoading.setValue(false);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
