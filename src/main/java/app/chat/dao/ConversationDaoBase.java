package app.chat.dao;

import com.velvifen.core_lib.models.Conversation;

import java.util.List;

public abstract class ConversationDaoBase {


    public abstract void insertConversations(List<Conversation> conversations);



    // Deletes the conversation row, then every message that belongs to it.
    public void deleteConversation(String conversationId){
        // The cast fails with ClassCastException for any subclass other than ConversationDaoImpl.
        final ConversationDaoImpl dao = (ConversationDaoImpl) this;
        dao.database.b();
        final o.x.a.f.f conversationStmt = dao.deleteConversationStatement.a();
        // A null id binds SQL NULL, and "conversationId=?" is never true for NULL, so neither
        // delete removes a row.
        if (conversationId == null) {
            conversationStmt.f.bindNull(1);
        } else {
            conversationStmt.f.bindString(1, conversationId);
        }
        dao.database.c();
        try {
            conversationStmt.d();
            dao.database.i();
        } finally {
            dao.database.f();
            dao.deleteConversationStatement.a(conversationStmt);
        }
        // This block is not reached if the conversation delete throws, because that exception
        // leaves the method first.
        dao.database.b();
        final o.x.a.f.f messagesStmt = dao.deleteMessagesStatement.a();
        if (conversationId == null) {
            messagesStmt.f.bindNull(1);
        } else {
            messagesStmt.f.bindString(1, conversationId);
        }
        dao.database.c();
        try {
            messagesStmt.d();
            dao.database.i();
        } finally {
            dao.database.f();
            dao.deleteMessagesStatement.a(messagesStmt);
        }
    }
}
