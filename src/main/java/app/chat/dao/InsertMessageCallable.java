package app.chat.dao;

import com.velvifen.core_lib.models.Message;

import java.util.concurrent.Callable;

// Inserts the message and returns the new row id.
public class InsertMessageCallable implements Callable<Long> {
      public final MessageDao dao;   public final Message message;
      
      public InsertMessageCallable(final MessageDao dao, final Message message) {
        this.dao = dao;
        this.message = message;
      }
      
      @Override
      public Long call() throws Exception {
        dao.db.beginTransaction();
        try {
          // The statement goes back to the adapter in the inner finally, before the outer f()
          // runs, even if binding or executing throws.
          final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.messageInsertAdapter.acquire();
          final long _result;
          try {
            dao.messageInsertAdapter.bind(_stmt, message);
            _result = _stmt.executeInsert();
          } finally {
            dao.messageInsertAdapter.release(_stmt);
          }
          // i() is reached only when the insert did not throw.
          dao.db.setTransactionSuccessful();
          return _result;
        } finally {
          dao.db.endTransaction();
        }
      }
}
