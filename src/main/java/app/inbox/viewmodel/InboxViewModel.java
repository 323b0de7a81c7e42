package app.inbox.viewmodel;

import android.util.Log;

import com.velvifen.core_lib.models.Conversation;
import com.velvifen.messaging.service.model.response.InboxRes;

import app.messaging.repository.ConversationRepository;
import app.chat.dao.ConversationDaoImpl;
import app.chat.dao.FindConversationCallable;

import java.util.ArrayList;
import java.util.List;

import o.o.c0;
import o.o.m0;
import o.v.j;

import r.a.b0.a.a;
import r.a.c0.b;
import r.a.l;

public class InboxViewModel extends m0 {

    public c0<List<Conversation>> conversations;
    public c0<String> errorMessage;

    public c0<Boolean> isLoading;
    public c0<Boolean> isLoadingMore;
    public c0<Boolean> isRefreshing;

    /**
     * Timestamp of the last conversation in the latest list given to onInboxLoaded; stays 0 until
     * a non-empty list arrives.
     */
    public long lastTimestamp;
    public boolean isLoadingNewConversations = false;

    public b disposables = new b();

    public InboxViewModel() {
        conversations = new c0<>();
        errorMessage = new c0<>();
        isLoading = new c0<>();
        isLoadingMore = new c0<>();
        isRefreshing = new c0<>();
    }

    public void onLoadingStarted() throws Exception {
        isLoadingMore.b(true);
    }

    public void onLoadingFinished() throws Exception {
        isLoading.b(false);
    }

    public void onHasMoreError(Throwable throwable) throws Exception {
        isLoadingMore.b(false);
    }

    /**
     * Guarded by isLoadingNewConversations, so a call while a load is running does nothing. The
     * completion lambda and onLoadNewConversationsError both reset the flag. Either path must keep
     * doing so, or no later call can load again.
     */
    public void loadInbox() {
        if (!isLoadingNewConversations) {
            isLoadingNewConversations = true;
            isLoading.b(true);

            ConversationRepository repository = ConversationRepository.getInstance();
            ConversationDaoImpl dao = (ConversationDaoImpl) repository.kappDatabase.conversationDao();
            // Newest stored conversation, used as the starting point for loading newer ones
            j query = j.a("SELECT * FROM conversations ORDER BY conversations.timestamp DESC LIMIT 1", 0);

            // The newest stored conversation seeds loadConversations and each response is saved.
            // ignoreElements leaves only completion or failure for the handlers below.
            disposables.c(l.a(new FindConversationCallable(dao, query))
                    .a(new Conversation())
                    .a(conversation -> repository.loadConversations(conversation))
                    .doOnNext(inboxRes -> repository.saveInbox((InboxRes) inboxRes))
                    .ignoreElements()
                    .b(r.a.i0.a.c)
                    .a(a.a())
                    .a(() -> {
                        isLoadingNewConversations = false;
                        isLoading.b(false);
                        // A fresh ArrayList is passed on only when the current list is empty. A
                        // non-empty list is left as it is.
                        if (conversations.a().isEmpty()) {
                            conversations.b(new ArrayList());
                        }
                    }, this::onLoadNewConversationsError)
            );
        }
    }

    public final void onLoadNewConversationsError(Throwable t) {
        Log.e("InboxViewModel", "loadNewConversationsError: ", t);
        isLoadingNewConversations = false;
        isLoading.b(false);
    }

    /**
     * With a null or empty list lastTimestamp keeps its previous value, but the list is still
     * passed on.
     */
    public final void onInboxLoaded(List<Conversation> conversations) {
        if (conversations != null && !conversations.isEmpty()) {
            lastTimestamp = conversations.get(conversations.size() - 1).getTimestamp();
        }
        this.conversations.b(conversations);
    }

    /**
     * Passes null to errorMessage rather than a message built from t.
     */
    public final void onInboxError(Throwable t) {
        Log.e("InboxViewModel", "getInboxError: ", t);
        errorMessage.b(null);
        isLoading.b(false);
    }

    public final void onLoadInboxError(Throwable throwable) {
        Log.e("InboxViewModel", "loadInboxError: ", throwable);
        isLoading.b(false);
    }

    @Override
    public void b() {
        disposables.a();
    }
}
