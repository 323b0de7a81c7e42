/*
 * Keeps the inbox's conversations in step between the InboxService endpoints and the local
 * conversation table. Deletions go to the server first and then to the local table, loads return
 * the raw inbox response for the caller to pass to saveInbox or cacheInbox, and getConversation
 * marks a stored conversation read by reinserting it. One shared instance comes from getInstance.
 */
package app.messaging.repository;

import com.velvifen.core_lib.models.Conversation;
import com.velvifen.messaging.service.model.request.DeleteConversationReq;
import com.velvifen.messaging.service.model.response.InboxRes;
import com.velvifen.messaging.service.model.response.OpenMessageRes;
import com.velvifen.messaging.service.repository.network.InboxService;

import app.chat.dao.ConversationDaoImpl;
import app.chat.dao.FindConversationByIdCallable;
import app.chat.dao.InsertConversationCallable;
import app.network.api.ApiClient;
import app.lib.core.data.repository.DatabaseRepository;
import app.util.BaseRequestBuilder;

import androidx.room.RoomSQLiteQuery;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.ObservableSource;
import io.reactivex.internal.functions.ObjectHelper;

public class ConversationRepository extends DatabaseRepository {
  public static ConversationRepository conversationRepository;
  public InboxService inboxService = retrofit.create(InboxService.class);

  public ConversationRepository() {
    super(true);
  }

  public static ConversationRepository getInstance() {
    if (conversationRepository == null) {
      conversationRepository = new ConversationRepository();
    }
    return conversationRepository;
  }


  /**
   * The delete runs on each subscription, not when this method is called.
   */
  public Completable deleteLocalConversation(String conversationId) {
    return Completable.create((CompletableOnSubscribe) emitter -> {
      kappDatabase.conversationDao().deleteConversation(conversationId);
      emitter.onComplete();
    });
  }

  /**
   * isGroup picks the group or one-to-one endpoint; andThen subscribes the local delete only after
   * the network call completes, so a failing request leaves the local row in place.
   */
  public Completable deleteConversation(String conversationId, boolean isGroup) {
    DeleteConversationReq request = new DeleteConversationReq(conversationId);
    Completable networkDeletion;
    if (isGroup) {
      networkDeletion = inboxService.deleteGcConversation(request);
    } else {
      networkDeletion = inboxService.deleteP2pConversation(request);
    }
    return networkDeletion.andThen(deleteLocalConversation(conversationId));

  }

  /**
   * The query is acquired and bound at call time but runs only when the returned source is
   * subscribed. When the lookup yields a conversation it is flagged read and reinserted; if the
   * callable yields null, the Maybe completes empty and nothing is written.
   */
  public CompletableSource getConversation(String conversationId, OpenMessageRes res) throws Exception {
    ConversationDaoImpl conversationDao = (ConversationDaoImpl) kappDatabase.conversationDao();
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM conversations WHERE conversationId= ? LIMIT 1", 1);
    if (conversationId == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, conversationId);
    }
    Maybe conversationMaybe = Maybe.fromCallable(new FindConversationByIdCallable(conversationDao, query));
    Function<Conversation, CompletableSource> mapper = conversation -> {
      conversation.setRead(true);
      ConversationDaoImpl dao = (ConversationDaoImpl) kappDatabase.conversationDao();
      return Completable.fromCallable(new InsertConversationCallable(dao, conversation));
    };
    ObjectHelper.requireNonNull(mapper, "mapper is null");
    return conversationMaybe.flatMapCompletable(mapper);
  }


  /**
   * A zero timestamp requests the first 20 conversations; any other value calls
   * getNewConversations with -1 and that timestamp.
   */
  public ObservableSource<InboxRes> loadConversations(Conversation compositeKey) throws Exception {
    return compositeKey.getTimestamp() == 0
      ? inboxService.getConversations(BaseRequestBuilder.build(), 20, null)
      : inboxService.getNewConversations(BaseRequestBuilder.build(), -1, compositeKey.getTimestamp());
  }

  /**
   * cacheInbox below performs the same insert of the response's conversations.
   */
  public void saveInbox(InboxRes inbox) throws Exception {
    kappDatabase.conversationDao().insertConversations(inbox.getConversations());
  }

  public void cacheInbox(InboxRes inbox) throws Exception {
    kappDatabase.conversationDao().insertConversations(inbox.getConversations());
  }

  /**
   * Local only: drops a conversation the server already removed (a deletion event).
   */
  public Completable deleteConversation(String conversationId) {
    return deleteLocalConversation(conversationId);
  }

}
