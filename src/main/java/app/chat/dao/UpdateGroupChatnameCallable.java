/*
 * Renames a group chat by binding the new name and the conversation id into the DAO's shared
 * UPDATE statement and running it in its own transaction.
 */
package app.chat.dao;

import java.util.concurrent.Callable;

public class UpdateGroupChatnameCallable implements Callable<Void> {
      public final ConversationDaoImpl dao;   public final String groupChatname;   public final String conversationId;
      
      public UpdateGroupChatnameCallable(final ConversationDaoImpl dao, final String groupChatname,
          final String conversationId) {
        this.dao = dao;
        this.groupChatname = groupChatname;
        this.conversationId = conversationId;
      }
      
      @Override
      public Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.updateGroupChatnameStatement.acquire();
        if (groupChatname == null) {
          // A null name stores SQL NULL in groupChatname.
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, groupChatname);
        }
        if (conversationId == null) {
          // A null id matches no row, so the update changes nothing.
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, conversationId);
        }
        dao.database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          dao.database.setTransactionSuccessful();
          return null;
        } finally {
          dao.database.endTransaction();
          // Released after endTransaction(), so the shared statement is returned on both success
          // and failure.
          dao.updateGroupChatnameStatement.release(_stmt);
        }
      }
}
