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
        dao.db.c();
        try {
          // The statement goes back to the adapter in the inner finally, before the outer f()
          // runs, even if binding or executing throws.
          final o.x.a.f.f _stmt = dao.messageInsertAdapter.a();
          final long _result;
          try {
            dao.messageInsertAdapter.a(_stmt, message);
            _result = _stmt.a();
          } finally {
            dao.messageInsertAdapter.a(_stmt);
          }
          // i() is reached only when the insert did not throw.
          dao.db.i();
          return _result;
        } finally {
          dao.db.f();
        }
      }
}
