package app.chat.dao;

import java.util.concurrent.Callable;

// Marks the conversation with the given id as read.
public class DeleteConversationCallable implements Callable<Void> {
      public final ConversationDaoImpl dao;   public final String conversationId;
      
      public DeleteConversationCallable(final ConversationDaoImpl dao, final String conversationId) {
        this.dao = dao;
        this.conversationId = conversationId;
      }
      
      @Override
      public Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.markAsReadStatement.acquire();
        // A null id binds SQL NULL, which "conversationId=?" never matches, so no row is updated.
        if (conversationId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, conversationId);
        }
        dao.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          dao.database.setTransactionSuccessful();
          return null;
        } finally {
          dao.database.endTransaction();
          // The statement is returned only after endTransaction(), on both success and failure.
          dao.markAsReadStatement.release(_stmt);
        }
      }
}
