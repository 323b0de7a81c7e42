package com.velvifen.messaging;

import static com.velvifen.messaging.ChatTestSupport.newUser;
import static com.velvifen.messaging.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.core_lib.models.Conversation;
import com.velvifen.core_lib.models.Message;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.inbox.viewmodel.InboxViewModel;
import app.messaging.repository.ChatMessageRepository;
import testsupport.TestBackend;

/**
 * J37 (the inbox from the server into Room and on screen) and J38 (delete a direct conversation),
 * through the inbox view model in the order the inbox tab calls it.
 */
@RunWith(AndroidJUnit4.class)
public class InboxTest {

    @Test
    public void inboxShowsAndDeletesAConversation() {
        TestBackend.server();
        int alice = newUser("Aya", "Dy");
        int bob = newUser("Bo", "Ko");
        TestBackend.signIn(bob, "P001");
        Message m = new Message("Lunch?", String.valueOf(bob), String.valueOf(alice), System.currentTimeMillis(),
                null, null, null, true, "sending");
        ChatMessageRepository.getInstance().sendMessage(false, m).blockingFirst();

        TestBackend.signIn(alice, "P001");
        InboxViewModel vm = new InboxViewModel();
        vm.loadLocalInbox();
        vm.loadInbox();
        waitFor(() -> vm.conversations.getValue() != null && !vm.conversations.getValue().isEmpty(), 15000);
        List<Conversation> inbox = vm.conversations.getValue();
        String id = "chat:" + Math.min(alice, bob) + ":" + Math.max(alice, bob);
        assertEquals(id, inbox.get(0).getConversationId());
        assertEquals(String.valueOf(bob), inbox.get(0).getSenderId());

        vm.deleteConversation(id, false);
        waitFor(() -> vm.isLoadingMore.getValue() != null, 15000);
        assertTrue(vm.isLoadingMore.getValue());
        waitFor(() -> vm.conversations.getValue().isEmpty(), 15000);
    }
}
