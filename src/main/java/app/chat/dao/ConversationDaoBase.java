/*
 * Declares the bulk conversation insert and implements conversation deletion on top of
 * ConversationDaoImpl's database and shared delete statements. The delete runs as two back-to-back
 * transactions: the conversation row first, then its messages.
 */
package app.chat.dao;

import com.velvifen.core_lib.models.Conversation;

import java.util.List;

public abstract class ConversationDaoBase {


    public abstract void insertConversations(List<Conversation> conversations);



    // Deletes the conversation row, then every message that belongs to it.
    public void deleteConversation(String conversationId){
        // Throws ClassCastException for any other subclass, before anything is deleted.
        final ConversationDaoImpl dao = (ConversationDaoImpl) this;
        dao.database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement conversationStmt = dao.deleteConversationStatement.acquire();
        // A null id binds SQL NULL, and conversationId=NULL is never true, so nothing is deleted.
        if (conversationId == null) {
            conversationStmt.bindNull(1);
        } else {
            conversationStmt.bindString(1, conversationId);
        }
        dao.database.beginTransaction();
        try {
            conversationStmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteConversationStatement.release(conversationStmt);
        }
        // Reached only if the first delete did not throw; otherwise the messages stay.
        dao.database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement messagesStmt = dao.deleteMessagesStatement.acquire();
        if (conversationId == null) {
            messagesStmt.bindNull(1);
        } else {
            messagesStmt.bindString(1, conversationId);
        }
        dao.database.beginTransaction();
        try {
            messagesStmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteMessagesStatement.release(messagesStmt);
        }
    }
}
