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
        final o.x.a.f.f _stmt = dao.markAsReadStatement.a();
        // A null id binds SQL NULL, which "conversationId=?" never matches, so no row is updated.
        if (conversationId == null) {
          _stmt.f.bindNull(1);
        } else {
          _stmt.f.bindString(1, conversationId);
        }
        dao.database.c();
        try {
          _stmt.d();
          dao.database.i();
          return null;
        } finally {
          dao.database.f();
          // The statement is returned only after f(), on both success and failure.
          dao.markAsReadStatement.a(_stmt);
        }
      }
}
