/*
 * Runs a prepared conversation query and maps at most one result row into a Conversation,
 * returning null when the query finds nothing. The caller supplies the query object and it is kept
 * for the callable's lifetime, so call() may run it repeatedly, each run opening and closing its
 * own cursor. Flags come back from integer columns, where nonzero means true.
 */
package app.chat.dao;

import android.database.Cursor;

import com.velvifen.core_lib.models.Conversation;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class FindConversationByIdCallable implements Callable<Conversation> {
      /**
       * Must stay unreleased while call() may still run, since each run reads through it again.
       */
      public final RoomSQLiteQuery __query;
      public final ConversationDaoImpl dao;
      
      public FindConversationByIdCallable(final ConversationDaoImpl dao, final RoomSQLiteQuery _query) {
        this.dao = dao;
        this.__query = _query;
      }

      /**
       * __query is kept across calls so call() can be repeated. release() runs only when the collector
       * finalizes this callable.
       */
      @Override
      public void finalize() {
        __query.release();
      }

      @Override
      public Conversation call() throws Exception {
        // false skips copying the cursor and null passes no cancellation signal; the cursor is
        // closed in the finally below.
        final Cursor _cursor = DBUtil.query(dao.database, __query, false, null);
        try {
          // Column positions are resolved by name once per call; a result lacking any of the
          // fourteen columns throws IllegalArgumentException before a row is read.
          final int _cursorIndexOfConversationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfNotificationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSenderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfIsRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfFirstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfLastMessageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
          final int _cursorIndexOfNotifications = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfGroupChatname = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "groupChatname");
          final int _cursorIndexOfIsGroupChat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupChat");
          final int _cursorIndexOfVerifiedBadge = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedBadge");
          final int _cursorIndexOfProfilePic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
          final Conversation _result;
          // Only the first row is mapped: if the query returns three rows, the second and third
          // are ignored, and with no rows the result is null.
          if(_cursor.moveToFirst()) {
            _result = new Conversation();
            _result.setConversationId(_cursor.getString(_cursorIndexOfConversationId));
            _result.setNotificationId(_cursor.getInt(_cursorIndexOfNotificationId));
            // timestamp is read as a long, the same width bind() writes.
            _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
            _result.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // Nonzero means true, so the 1 written by bind() or by the mark-as-read update comes
            // back as true, and 0 as false.
            _result.setRead(_tmp != 0);
            _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _result.setLastMessageId(_cursor.getString(_cursorIndexOfLastMessageId));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNotifications);
            _result.setNotifications(_tmp_1 != 0);
            _result.setGroupChatname(_cursor.getString(_cursorIndexOfGroupChatname));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupChat);
            _result.setGroupChat(_tmp_2 != 0);
            _result.setVerifiedBadge(_cursor.getString(_cursorIndexOfVerifiedBadge));
            _result.setProfilePic(_cursor.getString(_cursorIndexOfProfilePic));
          }  else  {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when a column lookup or setter throws, so no cursor is left open.
          _cursor.close();
        }
      }
}
