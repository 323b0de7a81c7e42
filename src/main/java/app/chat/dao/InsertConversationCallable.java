/*
 * Inserts one Conversation through the DAO's INSERT OR REPLACE adapter inside its own transaction,
 * returning null as the Void result.
 */
package app.chat.dao;

import com.velvifen.core_lib.models.Conversation;

import java.util.concurrent.Callable;

public class InsertConversationCallable implements Callable<Void> {
      public final ConversationDaoImpl dao;   public final Conversation conversation;
      
      public InsertConversationCallable(final ConversationDaoImpl dao, final Conversation conversation) {
        this.dao = dao;
        this.conversation = conversation;
      }
      
      @Override
      public Void call() throws Exception {
        dao.database.beginTransaction();
        try {
          dao.conversationInsertAdapter.insert(conversation);
          // Skipped when insert throws, so endTransaction() rolls the insert back instead of
          // committing it.
          dao.database.setTransactionSuccessful();
          return null;
        } finally {
          dao.database.endTransaction();
        }
      }
}
