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
          // insertAndReturnId gives the statement back to the adapter before endTransaction()
          // runs, even if binding or executing throws.
          final long _result = dao.messageInsertAdapter.insertAndReturnId(message);
          // setTransactionSuccessful() is reached only when the insert did not throw.
          dao.db.setTransactionSuccessful();
          return _result;
        } finally {
          dao.db.endTransaction();
        }
      }
}
