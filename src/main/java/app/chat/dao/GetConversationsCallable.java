/*
 * Runs a prepared conversation query and turns every result row into a Conversation, returning
 * them as a list in cursor order. The caller-supplied query is kept for the callable's lifetime,
 * so each call() can rerun it with a fresh cursor, which is closed before returning. The three
 * flag columns are integers decoded with nonzero meaning true.
 */
package app.chat.dao;

import android.database.Cursor;

import com.velvifen.core_lib.models.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public class GetConversationsCallable implements Callable<List<Conversation>> {
      /**
       * Read again on every call(), so it has to remain unreleased until the callable is no longer
       * used.
       */
      public final RoomSQLiteQuery __query;
      public final ConversationDaoImpl dao;
      
      public GetConversationsCallable(final ConversationDaoImpl dao, final RoomSQLiteQuery _query) {
        this.dao = dao;
        this.__query = _query;
      }

      /**
       * call() leaves __query unreleased so the callable can be run again. release() happens only in
       * finalize.
       */
      @Override
      public void finalize() {
        __query.release();
      }

      @Override
      public List<Conversation> call() throws Exception {
        // Passing false avoids copying the cursor, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(dao.database, __query, false, null);
        try {
          // Looked up once by name before the loop; a missing column throws
          // IllegalArgumentException, so a query that selects fewer columns fails rather than
          // returning partial objects.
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
          // Presized to the row count so the list does not grow while filling; for example, five
          // rows give capacity 5.
          final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext() visits every row; an empty
          // result gives an empty list, never null.
          while(_cursor.moveToNext()) {
            final Conversation _item;
            // A new object is created per row, so list entries share no state.
            _item = new Conversation();
            _item.setConversationId(_cursor.getString(_cursorIndexOfConversationId));
            _item.setNotificationId(_cursor.getInt(_cursorIndexOfNotificationId));
            _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
            _item.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // Nonzero is true: the 1 stored by bind() for a read conversation reads back as true.
            _item.setRead(_tmp != 0);
            _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
            _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _item.setLastMessageId(_cursor.getString(_cursorIndexOfLastMessageId));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNotifications);
            _item.setNotifications(_tmp_1 != 0);
            _item.setGroupChatname(_cursor.getString(_cursorIndexOfGroupChatname));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupChat);
            _item.setGroupChat(_tmp_2 != 0);
            _item.setVerifiedBadge(_cursor.getString(_cursorIndexOfVerifiedBadge));
            _item.setProfilePic(_cursor.getString(_cursorIndexOfProfilePic));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on both normal return and exception, after the list has been filled.
          _cursor.close();
        }
      }
}
