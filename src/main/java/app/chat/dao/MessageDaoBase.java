/*
 * Declares message operations keyed by conversation id: a bulk insert, an RxJava Maybe of at most
 * one Message, a delete and a blocking list read.
 */
package app.chat.dao;

import com.velvifen.core_lib.models.Message;

import java.util.List;

public abstract class MessageDaoBase {

    public abstract void insertMessages(List<Message> messages);

    public abstract io.reactivex.Maybe<Message> observeMessagesForConversation(String conversationId
    );

    public abstract void deleteMessagesForConversation(String conversationId);

    public abstract List<Message> getMessagesForConversation(String conversationId);

}
