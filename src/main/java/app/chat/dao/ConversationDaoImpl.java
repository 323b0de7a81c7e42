/*
 * Holds the conversation table's Room database handle, an insert adapter and four prepared SQL
 * statements, all built once in the constructor and exposed as public fields. Callables in this
 * package and the base class's deleteConversation use these fields directly: they acquire a shared
 * statement, bind parameters, execute inside a transaction and release the statement. Writes to
 * conversations go through the INSERT OR REPLACE adapter. isRead and groupChatname each have their
 * own UPDATE, and deletion also clears the messages table by conversationId.
 */
package app.chat.dao;

import com.velvifen.core_lib.models.Conversation;

import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConversationDaoImpl extends ConversationDaoBase {

    /**
     * The database that every transaction and query on this DAO runs against; the callables and
     * the base class use it too.
     */
    public final RoomDatabase database;

    /**
     * Binds a Conversation's fourteen fields in the column order of the INSERT; single and bulk
     * inserts both go through it.
     */
    public final EntityInsertionAdapter<Conversation> conversationInsertAdapter;

    public final SharedSQLiteStatement markAsReadStatement;

    public final SharedSQLiteStatement updateGroupChatnameStatement;

    public final SharedSQLiteStatement deleteConversationStatement;

    public final SharedSQLiteStatement deleteMessagesStatement;


    public ConversationDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.conversationInsertAdapter = new EntityInsertionAdapter<Conversation>(database) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that violates a uniqueness constraint is deleted
                // and the new one inserted, so reinserting a conversation overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `conversations` (`conversationId`,`notificationId`,`timestamp`,`senderId`,`isRead`,`message`,`firstName`,`lastName`,`lastMessageId`,`notifications`,`groupChatname`,`isGroupChat`,`verifiedBadge`,`profilePic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Conversation value) {
                // Each nullable String column binds SQL NULL when its getter returns null, instead
                // of calling bindString.
                if (value.getConversationId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getConversationId());
                }
                stmt.bindLong(2, value.getNotificationId());
                stmt.bindLong(3, value.getTimestamp());
                if (value.getSenderId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSenderId());
                }
                // Booleans are stored as integers: true binds 1 and false binds 0, and the find
                // callables turn any nonzero value back into true.
                final int _tmp;
                _tmp = value.isRead() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                if (value.getMessage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMessage());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLastName());
                }
                if (value.getLastMessageId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLastMessageId());
                }
                final int _tmp_1;
                _tmp_1 = value.isNotifications() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                if (value.getGroupChatname() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGroupChatname());
                }
                final int _tmp_2;
                _tmp_2 = value.isGroupChat() ? 1 : 0;
                stmt.bindLong(12, _tmp_2);
                if (value.getVerifiedBadge() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getVerifiedBadge());
                }
                if (value.getProfilePic() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getProfilePic());
                }
            }
        };
        this.markAsReadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Writes 1, the same value bind() uses for a read conversation.
                final String _query = "UPDATE conversations SET isRead = 1 WHERE conversationId=?";
                return _query;
            }
        };
        this.updateGroupChatnameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new name and parameter 2 the conversation id, which is the
                // order UpdateGroupChatnameCallable binds them in.
                final String _query = "UPDATE conversations set groupChatname=? WHERE conversationId=?";
                return _query;
            }
        };
        this.deleteConversationStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM conversations WHERE conversationId=?";
                return _query;
            }
        };
        this.deleteMessagesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears rows of the messages table, not conversations, keyed by the same
                // conversationId.
                final String _query = "DELETE FROM messages WHERE conversationId =?";
                return _query;
            }
        };
    }

    /**
     * The whole list goes through the adapter inside one try block. An exception from any element
     * skips setTransactionSuccessful() but still reaches endTransaction().
     */
    @Override
    public void insertConversations(final List<Conversation> conversations) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An empty list inserts nothing and commits an empty transaction.
            conversationInsertAdapter.insert(conversations);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Wraps both deletes of the base method in an outer beginTransaction()/endTransaction() pair, so the inner pairs run
     * nested inside it. setTransactionSuccessful() is skipped if either delete throws.
     */
    @Override
    public void deleteConversation(final String conversationId) {
        database.beginTransaction();
        try {
            // The two inner transactions nest inside this one, so neither delete is committed
            // until the outer endTransaction(), and the conversation row and its messages are
            // removed together.
            super.deleteConversation(conversationId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
