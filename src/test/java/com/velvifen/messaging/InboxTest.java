package com.velvifen.messaging;

import static com.velvifen.messaging.ChatTestSupport.newUser;
import static com.velvifen.messaging.ChatTestSupport.provideMqttService;
import static com.velvifen.messaging.ChatTestSupport.sendAs;
import static com.velvifen.messaging.ChatTestSupport.shownTexts;
import static com.velvifen.messaging.ChatTestSupport.waitFor;
import static com.velvifen.messaging.ChatTestSupport.waitForSubscriptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.dashboard.ui.DashboardActivity;
import com.velvifen.kapp.R;
import com.velvifen.messaging.ui.direct_chat.DirectChatActivity;
import com.velvifen.messaging.ui.inbox.InboxFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * The inbox from the server (refreshed by chat events over MQTT; a tap opens the chat), and deleting
 * a direct conversation, on the dashboard's Chats tab.
 */
@RunWith(AndroidJUnit4.class)
public class InboxTest {

    @Test
    public void inboxShowsOpensAndDeletesAConversation() {
        TestBackend.server();
        int alice = newUser("Aya", "Dy");
        int bob = newUser("Bo", "Ko");
        sendAs(bob, String.valueOf(alice), false, "Lunch?", alice);

        // the dashboard as the app opens it for the signed-in user (it connects the chat client),
        // and its Chats tab tapped
        provideMqttService();
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DashboardActivity.class)).setup().get();
        host.navigationView.findViewById(R.id.navigation_chats).performClick();
        InboxFragment inbox = host.inboxFragment;
        waitFor(() -> inbox.isVisible() && shownTexts(inbox.rvInbox).contains("Lunch?"), 15000);
        assertTrue(shownTexts(inbox.rvInbox).contains("Bo Ko"));

        // a new message over MQTT reloads the inbox
        waitForSubscriptions(alice);
        sendAs(bob, String.valueOf(alice), false, "Or dinner?", alice);
        waitFor(() -> shownTexts(inbox.rvInbox).contains("Or dinner?"), 15000);

        // a tap opens the direct chat with the sender
        String id = "chat:" + Math.min(alice, bob) + ":" + Math.max(alice, bob);
        View row = inbox.rvInbox.getChildAt(0);
        row.findViewById(R.id.message_container).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(DirectChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(bob), ((Contact) chat.getSerializableExtra("key_obj_contact")).getUserId());
        assertEquals(id, chat.getStringExtra("key_conversation_id"));

        // delete the conversation from its swipe menu
        row.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> inbox.noInbox.getVisibility() == View.VISIBLE, 15000);
        Store store = TestBackend.server().store();
        synchronized (store) {
            assertTrue(store.conversations.get(id).clearedAt.containsKey(alice));
        }
    }
}
