package com.velvifen.messaging;

import static com.velvifen.messaging.ChatTestSupport.lowestRowTexts;
import static com.velvifen.messaging.ChatTestSupport.newUser;
import static com.velvifen.messaging.ChatTestSupport.provideMqttService;
import static com.velvifen.messaging.ChatTestSupport.sendAs;
import static com.velvifen.messaging.ChatTestSupport.sendWithOwnCopyFirst;
import static com.velvifen.messaging.ChatTestSupport.shownTexts;
import static com.velvifen.messaging.ChatTestSupport.waitFor;
import static com.velvifen.messaging.ChatTestSupport.waitForSubscriptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.messaging.ui.direct_chat.DirectChatActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * Alice opens the chat with Bob as the new-message screen starts it (no conversation id yet),
 * sends a message from the screen, and a message from Bob reaches the open chat over MQTT on
 * kapp/chat/&lt;user id&gt;.
 */
@RunWith(AndroidJUnit4.class)
public class DirectChatTest {

    @Test
    public void sendAndReceiveInTheOpenChat() {
        TestBackend.server();
        int alice = newUser("Alice", "Reyes");
        int bob = newUser("Bob", "Cruz");
        Store store = TestBackend.server().store();
        synchronized (store) {
            store.contacts.add(Store.pairKey(alice, bob));
        }

        TestBackend.signIn(alice, "P001");
        provideMqttService();
        // as CreateMessageActivity starts it: the conversation id is found by the screen
        Intent start = new Intent().setClassName(ApplicationProvider.getApplicationContext(),
                "com.velvifen.messaging.ui.direct_chat.DirectChatActivity")
                .putExtra("key_obj_contact", new Contact(String.valueOf(bob), "Bob", "Cruz", ""))
                .putExtra("key_conversation_id", "");
        DirectChatActivity activity = Robolectric.buildActivity(DirectChatActivity.class, start).setup().get();
        assertTrue(activity.tvTitle.getText().toString().startsWith("Bob Cruz"));
        waitForSubscriptions(alice);
        waitFor(() -> activity.loadingView.getVisibility() == View.GONE, 15000);
        assertEquals(View.VISIBLE, activity.layout_no_chat.getVisibility());
        String conversationId = "chat:" + Math.min(alice, bob) + ":" + Math.max(alice, bob);
        assertEquals(conversationId, activity.conversationId);

        activity.etMessage.setText("Hello Bob");
        assertTrue(activity.btnSend.isEnabled());
        // the own copy comes back over MQTT before the send's reply: still one row
        sendWithOwnCopyFirst(activity, "Hello Bob", false);
        waitFor(() -> activity.viewModel.messages.stream()
                .filter(m -> "Hello Bob".equals(m.getMessage())).allMatch(m -> "sent".equals(m.getStatus())), 15000);
        assertEquals(1, Collections.frequency(shownTexts(activity.listChat), "Hello Bob"));
        assertEquals("", activity.etMessage.getText().toString());
        assertEquals(View.GONE, activity.layout_no_chat.getVisibility());
        synchronized (store) {
            Store.Conversation chat = store.conversations.get(conversationId);
            assertEquals(1, chat.messages.size());
            assertEquals("Hello Bob", chat.messages.get(0).text);
            assertEquals(alice, chat.messages.get(0).senderId);
        }

        sendAs(bob, String.valueOf(alice), false, "Hi Alice", alice);
        waitFor(() -> shownTexts(activity.listChat).contains("Hi Alice"), 15000);
        // Alice's own copy of her message, sent back over MQTT, is not shown a second time.
        List<String> shown = shownTexts(activity.listChat);
        assertEquals(1, Collections.frequency(shown, "Hello Bob"));
        // the chat reads from the day label, oldest to newest, down to the field
        assertTrue(shown.contains("Today") && shown.indexOf("Today") < shown.indexOf("Hello Bob"));
        assertTrue(shown.indexOf("Hello Bob") < shown.indexOf("Hi Alice"));
        assertTrue(lowestRowTexts(activity.listChat).contains("Hi Alice"));
        // the chat sends a seen receipt for Bob's message
        waitFor(() -> {
            synchronized (store) {
                Store.Conversation chat = store.conversations.get(conversationId);
                return chat.openedUpTo.getOrDefault(alice, 0L) == chat.messages.get(1).timestamp;
            }
        }, 15000);
        activity.presenter.disconnect();
    }
}
