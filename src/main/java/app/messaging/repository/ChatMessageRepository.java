/*
 * Loads chat messages from the MessagingService, sets their status, stores them in the local
 * message table and caps each conversation at 1000 rows. The fetch methods wrap the network call
 * in an Observable, the fetchAndSave variants add a save step, and the load methods choose between
 * an incremental fetch and a full replacement based on a thread count from the server. Load
 * results are wrapped in MessagesWithFlushIndicator, with the flag true only when the stored
 * conversation was replaced. saveMessages and trimMessages hit the database directly on the
 * calling thread, saveMessage defers its insert until subscription, and loadLocalMessages and
 * markChatAsSeen report through an emitter supplied by the caller.
 */
package app.messaging.repository;

import com.velvifen.core_lib.models.Message;
import com.velvifen.messaging.model.MessagesWithFlushIndicator;
import com.velvifen.messaging.service.model.request.SendChatReq;
import com.velvifen.messaging.service.model.response.SendChatRes;
import com.velvifen.messaging.service.model.response.ThreadCountRes;
import com.velvifen.messaging.service.repository.network.MessagingService;

import app.chat.dao.InsertMessageCallable;
import app.chat.dao.MessageDaoBase;
import app.network.api.ApiClient;
import app.util.BaseRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Single;

public class ChatMessageRepository extends ApiClient {
  /**
   * Created lazily by getInstance and reused by every later call; nothing here resets it.
   */
  public static ChatMessageRepository chatMessageRepository;
  /**
   * Field initializers run after super(true) returns, so the retrofit instance from ApiClient must
   * already exist by then.
   */
  public MessagingService messagingService = retrofit.create(MessagingService.class);

  public ChatMessageRepository() {
    super(true);
  }

  public static ChatMessageRepository getInstance() {
    if (chatMessageRepository == null) {
      chatMessageRepository = new ChatMessageRepository();
    }
    return chatMessageRepository;
  }

  /**
   * Each network response becomes an Observable that marks every message in it as "sent", emits
   * the whole list once and then completes; an empty list is emitted unchanged. The conversationId
   * argument is what the service call receives.
   */
  public Observable<List<Message>> fetchGcMessages(int timeout, Long time, boolean ascendingOrder, String conversationId) {
    return messagingService.getGcMessages(conversationId, BaseRequestBuilder.build(), timeout, time, ascendingOrder)
      .flatMap(fetchMessagesResponse -> {
        return Observable.create(emitter -> {
          for (Message message : fetchMessagesResponse.getMessages()) {
            message.setStatus("sent");
          }
          emitter.onNext(fetchMessagesResponse.getMessages());
          emitter.onComplete();
        });
      });
  }

  /**
   * messagesThreadId addresses the server call while conversationId is stamped on the stored rows,
   * so the two may differ. doOnNext saves each list before downstream subscribers receive it, and
   * an exception from the save becomes an error in the stream.
   */
  public Observable<List<Message>> fetchAndSaveGcMessages(int timeout, Long time, boolean ascendingOrder, String messagesThreadId, String conversationId) {
    // fetch, then save all
    return fetchGcMessages(timeout, time, ascendingOrder, messagesThreadId)
      .doOnNext(messages -> saveMessages(messages, conversationId));
  }


  /**
   * Stamps every message with conversationId, which mutates the objects passed in, inserts the
   * batch, then trims so the conversation keeps at most 1000 rows; all three steps run
   * synchronously on the calling thread.
   */
  public void saveMessages(final List<Message> messages, String conversationId) {
    for (int i = 0; i < messages.size(); i++) {
      messages.get(i).setConversationId(conversationId);
    }

    kappDatabase.messageDao().insertMessages(messages);
    trimMessages(conversationId);
  }


  /**
   * The conversationId is set at call time, but the insert runs only when the returned Completable
   * is subscribed; its Long result is ignored and trimMessages runs before completion. A failing
   * insert ends the Completable with that error and skips the trim.
   */
  public Completable saveMessage(final Message message, String conversationId) {
    message.setConversationId(conversationId);
    app.chat.dao.MessageDao messageDao = kappDatabase.messageDao();
    InsertMessageCallable insertCallable = new InsertMessageCallable(messageDao, message);
    ObjectHelper.requireNonNull(insertCallable, "callable is null");
    Single<Long> insertSingle = Single.fromCallable(insertCallable);
    Function<Long, CompletableSource> mapper = x -> Completable.create((CompletableOnSubscribe) emitter -> {
      trimMessages(conversationId);
      emitter.onComplete();
    });
    ObjectHelper.requireNonNull(mapper, "mapper is null");
    return insertSingle.flatMapCompletable(mapper);
  }


  /**
   * Meant to be called from inside an Observable create block: it emits the conversation's stored
   * list once and completes, and a DAO exception is thrown back to that block.
   */
  public void loadLocalMessages(String conversationId, ObservableEmitter emitter) throws Exception {
    emitter.onNext(kappDatabase.messageDao().getMessagesForConversation(conversationId));
    emitter.onComplete();
  }

  public final Observable<ThreadCountRes> fetchThreadCount(long time, String messagesThreadId) {
    return messagingService.getMessagesThreadCount(messagesThreadId, BaseRequestBuilder.build(), time);
  }

  /**
   * Copies the text, sender, recipient, timestamp and the post, quote and community-post fields
   * into the request; isGroupChat only picks which endpoint receives it.
   */
  public Observable<SendChatRes> sendMessage(boolean isGroupChat, Message message) {
    SendChatReq request = new SendChatReq(message.getMessage(), message.getSenderId(), message.getRecipientId(),
      message.getTimestamp(), message.getPost(), message.getQuote(), message.getCommunityPost());
    if (isGroupChat) {
      return messagingService.sendGroupChatMessage(request);
    }
    return messagingService.sendChatMessage(request);
  }

  /**
   * Unlike fetchGcMessages, only messages for which isMyMessage is false are marked "seen"; the
   * user's own messages keep the status the server returned.
   */
  public final Observable<List<Message>> fetchMessages(int timeout, Long time, boolean ascendingOrder, String conversationId) {
    return messagingService.getMessages(conversationId, BaseRequestBuilder.build(), timeout, time, ascendingOrder)
      .flatMap(fetchMessagesResponse -> {
        return Observable.create(emitter -> {
          for (Message message : fetchMessagesResponse.getMessages()) {
            if (!message.isMyMessage()) {
              message.setStatus("seen");
            }
          }
          emitter.onNext(fetchMessagesResponse.getMessages());
          emitter.onComplete();
        });
      });
  }

  /**
   * As in fetchAndSaveGcMessages, the thread id goes to the server and conversationId onto the
   * saved rows.
   */
  public Observable<List<Message>> fetchAndSaveMessages(int timeout, Long time, boolean ascendingOrder, String messagesThreadId, String conversationId) {
    // fetch, then save all
    return fetchMessages(timeout, time, ascendingOrder, messagesThreadId)
      .doOnNext(messages -> saveMessages(messages, conversationId));
  }


  public final void trimMessages(String conversationId) {
    // Example: with 1005 stored rows, all are deleted and the first 1000 in the order
    // getMessagesForConversation returns them are reinserted; with 1000 or fewer nothing changes.
    int maxSize = 1000;
    // The cast requires the DAO to return an ArrayList; any other List type throws
    // ClassCastException here.
    ArrayList<Message> messages = (ArrayList<Message>) kappDatabase.messageDao().getMessagesForConversation(conversationId);
    if (messages.size() > maxSize) {
      List<Message> trimmedMessages = messages.subList(0, maxSize);

      // trimmedMessages is a view over the list already loaded into memory, so deleting the rows
      // does not empty it and the kept slice can be reinserted.
      kappDatabase.messageDao().deleteMessagesForConversation(conversationId);
      kappDatabase.messageDao().insertMessages(trimmedMessages);
    }
  }

  /**
   * Both flush methods wrap the list with the flag set to true.
   */
  public ObservableSource<MessagesWithFlushIndicator> flushAll(List messages) throws Exception {
    return withFlushIndicator(messages, true);
  }

  public ObservableSource<MessagesWithFlushIndicator> flushAndNotify(List messages) throws Exception {
    return withFlushIndicator(messages, true);
  }


  /**
   * Emits exactly one MessagesWithFlushIndicator carrying the given list and flag, then completes.
   */
  public final Observable<MessagesWithFlushIndicator> withFlushIndicator(List<Message> messages, boolean flush) {
    return Observable.create(emitter -> {
      emitter.onNext(new MessagesWithFlushIndicator(messages, flush));
      emitter.onComplete();
    });
  }


  /**
   * A zero timestamp on compositeKey sends the first branch, which fetches and saves with flush
   * false. Otherwise fetchThreadCount returns a count for that timestamp: above 200 the stored
   * conversation is replaced by the latest 20 and flagged true; at 200 or fewer, messages from
   * that timestamp are fetched with ascendingOrder false and -1 as timeout, saved, and flagged
   * false. Example: a count of 201 replaces, a count of 200 saves incrementally.
   */
  public ObservableSource<MessagesWithFlushIndicator> loadMessagesSince(String dbMessagesThreadId, String convoKey, Message compositeKey) throws Exception {
    if (compositeKey.getTimestamp() == 0) {
      // get latest 20 messages
      return fetchAndSaveGcMessages(20, null, true, dbMessagesThreadId, convoKey)
        .flatMap(messages -> withFlushIndicator(messages, false));
    } else {
      return fetchThreadCount(compositeKey.getTimestamp(), dbMessagesThreadId)
        .flatMap(threadCountRes -> {
          boolean tooManyMessagesToLoad = threadCountRes.getMessageCount() > 200;
          Observable<List<Message>> apiMessages;
          Function<List<Message>, ObservableSource<MessagesWithFlushIndicator>> mapper;
          if (tooManyMessagesToLoad) {
            // more than 200 messages to load
            // fetch latest 20 and replace the stored messages with them
            apiMessages = fetchGcMessages(20, null, true, dbMessagesThreadId)
              .doOnNext(messages -> {
                // The delete must come before saveMessages so the conversation ends up holding
                // only the 20 fetched rows.
                kappDatabase.messageDao().deleteMessagesForConversation(convoKey);
                saveMessages(messages, convoKey);
              });
            mapper = messages -> withFlushIndicator(messages, true);
          } else {
            // 200 or fewer messages to load
            // fetch, then save, all
            apiMessages = fetchAndSaveGcMessages(-1, compositeKey.getTimestamp(), false, dbMessagesThreadId, convoKey);
            mapper = messages -> withFlushIndicator(messages, false);
          }

          return apiMessages.flatMap(mapper);
        });
    }

  }


  /**
   * Same decision as loadMessagesSince but through fetchMessages and fetchAndSaveMessages, so only
   * messages from others are marked "seen" rather than every message being marked "sent".
   */
  public ObservableSource<MessagesWithFlushIndicator> loadMessagesBefore(String dbMessagesThreadId, String convoKey, Message compositeKey) throws Exception {
    if (compositeKey.getTimestamp() == 0) {
      // get latest 20 messages
      return fetchAndSaveMessages(20, null, true, dbMessagesThreadId, convoKey)
        .flatMap(messages -> withFlushIndicator(messages, false));
    } else {
      return fetchThreadCount(compositeKey.getTimestamp(), dbMessagesThreadId)
        .flatMap(threadCountRes -> {
          boolean tooManyMessagesToLoad = threadCountRes.getMessageCount() > 200;
          Observable<List<Message>> apiMessages;
          Function<List<Message>, ObservableSource<MessagesWithFlushIndicator>> mapper;
          if (tooManyMessagesToLoad) {
            // more than 200 messages to load
            // fetch latest 20 and replace the stored messages with them
            apiMessages = fetchMessages(20, null, true, dbMessagesThreadId)
              .doOnNext(messages -> {
                kappDatabase.messageDao().deleteMessagesForConversation(convoKey);
                saveMessages(messages, convoKey);
              });
            mapper = messages -> withFlushIndicator(messages, true);
          } else {
            // 200 or fewer messages to load
            // fetch, then save, all
            apiMessages = fetchAndSaveMessages(-1, compositeKey.getTimestamp(), false, dbMessagesThreadId, convoKey);
            mapper = messages -> withFlushIndicator(messages, false);
          }

          return apiMessages.flatMap(mapper);
        });
    }
  }


  /**
   * Follows the same branches and the 200 threshold as loadMessagesBefore, including its
   * one-to-one fetchers.
   */
  public ObservableSource<MessagesWithFlushIndicator> loadMessagesAfter(String dbMessagesThreadId, String convoKey, Message compositeKey) throws Exception {
    if (compositeKey.getTimestamp() == 0) {
      // get latest 20 messages
      return fetchAndSaveMessages(20, null, true, dbMessagesThreadId, convoKey)
        .flatMap(messages -> withFlushIndicator(messages, false));
    } else {
      return fetchThreadCount(compositeKey.getTimestamp(), dbMessagesThreadId)
        .flatMap(threadCountRes -> {
          boolean tooManyMessagesToLoad = threadCountRes.getMessageCount() > 200;
          Observable<List<Message>> apiMessages;
          Function<List<Message>, ObservableSource<MessagesWithFlushIndicator>> mapper;
          if (tooManyMessagesToLoad) {
            // more than 200 messages to load
            // fetch latest 20 and replace the stored messages with them
            apiMessages = fetchMessages(20, null, true, dbMessagesThreadId)
              .doOnNext(messages -> {
                kappDatabase.messageDao().deleteMessagesForConversation(convoKey);
                saveMessages(messages, convoKey);
              });
            mapper = messages -> withFlushIndicator(messages, true);
          } else {
            // 200 or fewer messages to load
            // fetch, then save, all
            apiMessages = fetchAndSaveMessages(-1, compositeKey.getTimestamp(), false, dbMessagesThreadId, convoKey);
            mapper = messages -> withFlushIndicator(messages, false);
          }

          return apiMessages.flatMap(mapper);
        });
    }
  }


  /**
   * Runs the DAO's shared mark-seen statement with conversationId bound to parameter 1 (a null
   * binds SQL NULL) and the message timestamp to parameter 2, inside a transaction. The emitter
   * completes only after the transaction ends; if executeUpdateDelete throws, the exception leaves
   * this method and onComplete is never called.
   */
  public void markChatAsSeen(String conversationId, Message message, CompletableEmitter emitter) throws Exception {
    long timestamp = message.getTimestamp();
    app.chat.dao.MessageDao messageDao = kappDatabase.messageDao();
    messageDao.database.assertNotSuspendingTransaction();
    androidx.sqlite.db.SupportSQLiteStatement statement = messageDao.markSeenStatement.acquire();
    if (conversationId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, conversationId);
    }
    statement.bindLong(2, timestamp);
    messageDao.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      // Without setTransactionSuccessful, endTransaction rolls the update back.
      messageDao.database.setTransactionSuccessful();
    } finally {
      // Being in finally, the transaction is ended and the statement released even when the update
      // throws.
      messageDao.database.endTransaction();
      androidx.room.SharedSQLiteStatement sharedStatement = messageDao.markSeenStatement;
      // release the shared statement so it can be acquired again
      sharedStatement.release(statement);
    }
    emitter.onComplete();
  }

  // --------------------------------------------------------------------------------------------- GROUP CHAT

  public ObservableSource<MessagesWithFlushIndicator> loadGcMessagesBefore(String dbMessagesThreadId, String convoId, Message compositeKey) throws Exception {
    // Group-chat counterpart of loadMessagesBefore with the same zero-timestamp and 200-count
    // branches, but through the group fetchers, which mark every message "sent".
    if (compositeKey.getTimestamp() == 0) {
      // get latest 20 messages and save it to db
      return fetchAndSaveGcMessages(20, null, true, dbMessagesThreadId, convoId)
        .flatMap(messages -> withFlushIndicator(messages, false));
    } else {
      return fetchThreadCount(compositeKey.getTimestamp(), dbMessagesThreadId)
        .flatMap(threadCountRes -> {
          boolean tooManyMessagesToLoad = threadCountRes.getMessageCount() > 200;
          Observable<List<Message>> apiMessages;
          Function<List<Message>, ObservableSource<MessagesWithFlushIndicator>> mapper;
          if (tooManyMessagesToLoad) {
            // more than 200 messages to load
            // fetch latest 20 and replace the stored messages with them
            apiMessages = fetchGcMessages(20, null, true, dbMessagesThreadId)
              .doOnNext(messages -> {
                // delete
                kappDatabase.messageDao().deleteMessagesForConversation(convoId);
                // reinsert
                saveMessages(messages, convoId);
              });
            mapper = messages -> withFlushIndicator(messages, true);
          } else {
            // 200 or fewer messages to load
            // fetch, then save, all
            apiMessages = fetchAndSaveGcMessages(-1, compositeKey.getTimestamp(), false, dbMessagesThreadId, convoId);
            mapper = messages -> withFlushIndicator(messages, false);
          }

          return apiMessages.flatMap(mapper);
        });
    }
  }

}
