package com.velvifen.notification.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.Idle.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.android.material.badge.BadgeDrawable;
import com.velvifen.dashboard.PushNotificationService;
import com.velvifen.dashboard.ui.DashboardActivity;
import com.velvifen.kapp.Launcher;
import com.velvifen.notification.ServerEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.res.Ids;
import app.util.AppUtils;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * The notification centre lists what the stand-in server made from real events (a contact
 * request, a "nice" on my community post, urgent bulletin posts), newest first, pages by timestamp,
 * and a tap marks the item read on the server and opens the screen its category names; as the
 * dashboard's notifications tab, whose pull to refresh clears the tab's badge.
 */
@RunWith(AndroidJUnit4.class)
public class NotificationCenterTest {

    @Test
    public void listPageAndOpen() {
        BackendServer server = TestBackend.server();
        int me = ServerEvents.newUser("Carla", "Mendoza");
        int neighbour = ServerEvents.newUser("Dino", "Ramos");
        TestBackend.signIn(me, "P002");
        String neighbourToken = server.loginAs(neighbour);

        String postId = server.createCommunityPost(me, "P002", "Free seedlings at the gate", null);
        for (int i = 1; i <= 19; i++) {
            server.createBulletinPost("P002", "Advisory", "Water interruption " + i, "Area " + i + " has no water until noon.",
                    "Barangay", true, 0);
        }
        ServerEvents.post(neighbourToken, "bulletinboard/user/useful/" + postId, "{\"useful\":\"1\"}");
        ServerEvents.post(neighbourToken, "chat/user/invite", "{\"user_id\":\"" + me + "\"}");

        // the dashboard as the app opens it for a signed-in user, and its notifications tab tapped
        Launcher.provideMqttService();
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DashboardActivity.class)).setup().get();
        host.navigationView.findViewById(com.velvifen.dashboard.R.id.navigation_notifications).performClick();
        NotificationFragment fragment = host.notificationFragment;
        waitFor(() -> fragment.isVisible());
        waitFor(() -> Boolean.FALSE.equals(fragment.viewModel.isLoading.getValue()));

        // First page: 20 of 21, newest first, all unread
        RecyclerView list = fragment.rvNotificationList;
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.groupNotifCenterEmpty.getVisibility());
        layout(list);
        assertEquals("Contact request Dino Ramos wants to add you as a contact.", rowText(list, 0));
        assertEquals("Nice! Dino Ramos finds your post nice.", rowText(list, 1));
        assertEquals("Water interruption 19 Area 19 has no water until noon.", rowText(list, 2));

        // The next page, as the scroll listener asks for it: the oldest one
        fragment.viewModel.loadNotifications(false);
        waitFor(() -> Boolean.FALSE.equals(fragment.viewModel.isLoading.getValue()));
        assertEquals(21, list.getAdapter().getItemCount());
        layout(list);
        list.scrollToPosition(20);
        layout(list);
        assertEquals("Water interruption 1 Area 1 has no water until noon.", rowText(list, 20));

        // Tap the "nice": marked read on the server, the community post opens
        list.scrollToPosition(0);
        layout(list);
        Store.Notification nice = notification(server, me, "PUSH_COMMUNITY_BOARD_NICE");
        assertEquals("sent", nice.status);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity", opened.getComponent().getClassName());
        assertEquals(postId, opened.getStringExtra("key_post_id"));
        waitFor(() -> "read".equals(nice.status));

        layout(list);
        // Tap the contact request: the received requests open
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        opened = shadowOf(host).getNextStartedActivity();
        assertEquals("com.velvifen.contacts.ui.contact_request.ContactRequestsActivity", opened.getComponent().getClassName());
        Store.Notification invite = notification(server, me, "PUSH_CONTACT_INVITE");
        waitFor(() -> "read".equals(invite.status));

        // A push lights the tab's badge; pull to refresh: the dashboard clears it, and the first page
        // comes back with the read states
        Robolectric.setupService(PushNotificationService.class).onMessageReceived(ServerEvents.lastPush(me));
        waitFor(() -> badge(host).isVisible());
        fragment.onRefresh();
        assertFalse(badge(host).isVisible());
        assertFalse(AppUtils.getBooleanPreference("key_notification_badge"));
        waitFor(() -> Boolean.FALSE.equals(fragment.viewModel.isLoading.getValue()));
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("read", fragment.viewModel.notifications.getValue().get(0).getStatus());
    }

    private static BadgeDrawable badge(DashboardActivity dashboard) {
        return dashboard.navigationView.getBadge(com.velvifen.dashboard.R.id.navigation_notifications);
    }

    private static Store.Notification notification(BackendServer server, int userId, String category) {
        synchronized (server.store()) {
            for (Store.Notification n : server.store().notifications) {
                if (n.recipientId == userId && n.category.equals(category)) return n;
            }
        }
        throw new AssertionError("no " + category + " for " + userId);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String rowText(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " not laid out");
        return ((TextView) holder.itemView.findViewById(Ids.tv_body)).getText().toString();
    }

}
