package com.velvifen.messaging;

import static com.velvifen.messaging.ChatTestSupport.connectChatClient;
import static com.velvifen.messaging.ChatTestSupport.newUser;
import static com.velvifen.messaging.ChatTestSupport.provideMqttService;
import static com.velvifen.messaging.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.gson.Gson;
import com.velvifen.core_lib.models.Message;
import com.velvifen.messaging.service.model.response.SendChatRes;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.ChatClient;
import app.messaging.repository.ChatMessageRepository;
import testsupport.TestBackend;

/**
 * J40: a message one user sends to a contact reaches the other user's chat client over MQTT on
 * kapp/chat/&lt;user id&gt;, and the other user then loads it from the thread.
 */
@RunWith(AndroidJUnit4.class)
public class DirectChatTest {

    @Test
    public void messageReachesTheOtherUserOverMqtt() {
        TestBackend.server();
        int alice = newUser("Alice", "Reyes");
        int bob = newUser("Bob", "Cruz");

        TestBackend.signIn(bob, "P001");
        provideMqttService();
        List<String> received = new CopyOnWriteArrayList<>();
        List<Boolean> groupFlags = new CopyOnWriteArrayList<>();
        ChatClient client = connectChatClient(bob);
        client.listener = (isGroupChat, data) -> {
            groupFlags.add(isGroupChat);
            received.add(data);
        };

        TestBackend.signIn(alice, "P001");
        Message sent = new Message("Hello Bob", String.valueOf(alice), String.valueOf(bob),
                System.currentTimeMillis(), null, null, null, true, "sending");
        SendChatRes res = ChatMessageRepository.getInstance().sendMessage(false, sent).blockingFirst();

        waitFor(() -> !received.isEmpty(), 15000);
        Message got = new Gson().fromJson(received.get(0), Message.class);
        assertEquals("Hello Bob", got.getMessage());
        assertEquals(String.valueOf(alice), got.getSenderId());
        assertEquals(res.messageId, got.getMessageId());
        assertFalse(groupFlags.get(0));

        TestBackend.signIn(bob, "P001");
        List<Message> page = ChatMessageRepository.getInstance()
                .fetchMessages(20, null, true, String.valueOf(alice)).blockingFirst();
        assertEquals("Hello Bob", page.get(0).getMessage());
        client.disconnect();
    }
}
