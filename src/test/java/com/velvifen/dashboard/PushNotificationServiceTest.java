/*
 * Tests the push service end to end from a real server event. Each test creates two users, signs
 * one in, performs an action as the other through ServerEvents.post, then takes the data message
 * recorded for the signed-in user with lastPush and hands it to a new PushNotificationService. The
 * checks then read three outputs: the boolean preferences in AppUtils, the broadcasts recorded on
 * the application shadow and the notifications held by the shadow NotificationManager.
 * onlyNotification requires exactly one notification with a tap intent, which the saved-intent
 * checks depend on.
 */
package com.velvifen.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.firebase.messaging.RemoteMessage;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.dashboard.ui.NotificationLandingActivity;
import com.velvifen.notification.ServerEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import testsupport.TestBackend;

/**
 * E7: the data message the stand-in server recorded for a real event is handed to the push service
 * as push delivery would; the service stores the badges, sends the app's broadcasts and posts a
 * notification whose tap opens the landing screen with the extras of that category.
 */
@RunWith(AndroidJUnit4.class)
public class PushNotificationServiceTest {

    /**
     * Context used to reach the notification manager and the broadcast intents recorded for it.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void chatMessageIsShownUnlessThatConversationIsOpen() {
        int me = ServerEvents.newUser("Mara", "Lopez");
        int friend = ServerEvents.newUser("Jun", "Reyes");
        TestBackend.signIn(me, "P001");
        String friendToken = TestBackend.server().loginAs(friend);

        // The JSON body names the recipient by the numeric id newUser returned, so the push is
        // addressed to the signed-in user.
        ServerEvents.post(friendToken, "chat/user/send",
                "{\"recipient_id\":\"" + me + "\",\"message\":\"Are you coming tonight?\"}");
        RemoteMessage push = ServerEvents.lastPush(me);
        assertEquals("PUSH_MSG_TYPE_CHAT", push.getData().get("category"));
        // The push carries the conversation id, which is reused as the current screen tag to mark
        // this chat as open.
        String conversationId = push.getData().get("conversation_id");

        // The chat with this friend is open: the message is not shown
        AppUtils.putStringPreference("key_push_notif_tag", conversationId);
        // With the current screen tag equal to the message's conversation id the service treats
        // the chat as open and posts nothing.
        service().onMessageReceived(push);
        assertEquals(0, notifications().getAllNotifications().size());

        // Elsewhere in the app: it is shown, and its tap opens that chat
        AppUtils.putStringPreference("key_push_notif_tag", "");
        // An empty tag means no chat is open; each call sets up a new service instance, so nothing
        // carries over from the first call.
        service().onMessageReceived(push);
        // Exactly one notification also confirms the suppressed first call posted none.
        Notification n = onlyNotification();
        // The title is the sender's first and last name as created by newUser.
        assertEquals("Jun Reyes", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Are you coming tonight?", n.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the intent inside the notification's PendingIntent, the one a tap
        // would send.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotificationLandingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("intent_entry_from_notif", tap.getStringExtra("intent_entry_type"));
        assertEquals("PUSH_MSG_TYPE_CHAT", tap.getStringExtra("intent_screen_type"));
        assertEquals(conversationId, tap.getStringExtra("key_conversation_id"));
        // The contact travels as a Serializable extra; its user id is a string, so the friend's
        // int id is compared through String.valueOf.
        Contact contact = (Contact) tap.getSerializableExtra("key_obj_contact");
        assertEquals(String.valueOf(friend), contact.getUserId());
        assertEquals("Jun", contact.getFirstName());
    }

    @Test
    public void contactInviteSetsTheRequestBadgeAndOpensRequests() {
        int me = ServerEvents.newUser("Lea", "Santos");
        int stranger = ServerEvents.newUser("Paolo", "Cruz");
        TestBackend.signIn(me, "P001");
        String strangerToken = TestBackend.server().loginAs(stranger);

        ServerEvents.post(strangerToken, "chat/user/invite", "{\"user_id\":\"" + me + "\"}");
        RemoteMessage push = ServerEvents.lastPush(me);
        assertEquals("PUSH_CONTACT_INVITE", push.getData().get("category"));

        service().onMessageReceived(push);

        // An invite sets two flags: the request badge and the general notification badge.
        assertTrue(AppUtils.getBooleanPreference("key_request_badge"));
        assertTrue(AppUtils.getBooleanPreference("key_notification_badge"));
        // Every broadcast the service sent is listed by action; the whole list is the failure
        // message.
        List<String> actions = broadcastActions();
        assertTrue(actions.toString(), actions.contains("com.velvifen.kapp.contactinvite"));
        assertTrue(actions.toString(), actions.contains("com.velvifen.kapp.newnotification"));
        Notification n = onlyNotification();
        // Invites get a fixed title, with the sender's full name in the text.
        assertEquals("Contact request", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Paolo Cruz wants to add you as a contact.", n.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("PUSH_CONTACT_INVITE", tap.getStringExtra("intent_screen_type"));
    }

    @Test
    public void niceOnMyCommunityPostSetsTheNotificationBadgeAndOpensThePost() {
        int me = ServerEvents.newUser("Ana", "Villa");
        int neighbour = ServerEvents.newUser("Ben", "Dizon");
        TestBackend.signIn(me, "P001");
        // The post belongs to the signed-in user, so a reaction to it is pushed to that user.
        String postId = TestBackend.server().createCommunityPost(me, "P001", "Lost cat near the park", null);
        String neighbourToken = TestBackend.server().loginAs(neighbour);

        // Marking the post useful with "1" is the server event that produces the
        // PUSH_COMMUNITY_BOARD_NICE category.
        ServerEvents.post(neighbourToken, "bulletinboard/user/useful/" + postId, "{\"useful\":\"1\"}");
        RemoteMessage push = ServerEvents.lastPush(me);
        assertEquals("PUSH_COMMUNITY_BOARD_NICE", push.getData().get("category"));

        service().onMessageReceived(push);

        assertTrue(AppUtils.getBooleanPreference("key_notification_badge"));
        assertTrue(broadcastActions().contains("com.velvifen.kapp.newnotification"));
        Notification n = onlyNotification();
        assertEquals("Ben Dizon finds your post nice.", n.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("PUSH_COMMUNITY_BOARD_NICE", tap.getStringExtra("intent_screen_type"));
        // The tap carries the post id so the landing screen can open that post.
        assertEquals(postId, tap.getStringExtra("key_post_id"));
    }

    private static PushNotificationService service() {
        // setupService creates the service and runs onCreate, returning a fresh instance on every
        // call.
        return Robolectric.setupService(PushNotificationService.class);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private Notification onlyNotification() {
        List<Notification> all = notifications().getAllNotifications();
        assertEquals(1, all.size());
        // A notification without a content intent would have no tap to inspect, so every test
        // checking a tap relies on this.
        assertNotNull(all.get(0).contentIntent);
        return all.get(0);
    }

    private List<String> broadcastActions() {
        List<String> actions = new ArrayList<>();
        // Actions are copied in the order the broadcasts were sent; an intent without an action
        // adds null.
        for (Intent i : shadowOf(app).getBroadcastIntents()) actions.add(i.getAction());
        return actions;
    }
}
