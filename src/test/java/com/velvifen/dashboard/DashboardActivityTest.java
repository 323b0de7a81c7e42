/*
 * Drives the dashboard through Robolectric after signing a user in through TestBackend and
 * providing the MQTT service. One test walks the four bottom tabs with the tap helper and raises
 * the notifications badge by handing the server's push for a real contact invite to
 * PushNotificationService. The other opens the dashboard with the redirect extra a community post
 * screen sends back. tap clicks a tab, advances the main looper one second and checks both the
 * selected item and the indicator position.
 */
package com.velvifen.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.android.material.badge.BadgeDrawable;
import com.velvifen.dashboard.ui.DashboardActivity;
import com.velvifen.kapp.Launcher;
import com.velvifen.notification.ServerEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.util.AppUtils;
import testsupport.TestBackend;

/**
 * The dashboard as the splash screen starts it for a signed-in user: its four tabs, each
 * shown alone when tapped, with the indicator under it, and the notifications badge that a push
 * from a real event raises and the notifications tab clears.
 */
@RunWith(AndroidJUnit4.class)
public class DashboardActivityTest {

    @Test
    public void fourTabsAndTheNotificationBadge() {
        // newUser returns the numeric user id, used both for signing in and inside the invite's
        // JSON body.
        int me = ServerEvents.newUser("Tess", "Gomez");
        int neighbour = ServerEvents.newUser("Rey", "Castro");
        TestBackend.signIn(me, "P001");
        // The token lets later ServerEvents.post calls act as the neighbour.
        String neighbourToken = TestBackend.server().loginAs(neighbour);

        Launcher.provideMqttService();
        // setup() moves the activity through create, start, resume and visible, so its fragments
        // are attached before visibility is checked.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DashboardActivity.class)).setup().get();
        Menu menu = dashboard.navigationView.getMenu();
        assertEquals(4, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("Chats", menu.getItem(1).getTitle().toString());
        assertEquals("Notifications", menu.getItem(2).getTitle().toString());
        assertEquals("Account", menu.getItem(3).getTitle().toString());
        assertTrue(dashboard.homeFragment.isVisible());
        // No notice is shown on a fresh start for this user.
        assertEquals(View.GONE, dashboard.noticeContainer.getVisibility());

        tap(dashboard, R.id.navigation_chats);
        assertTrue(dashboard.inboxFragment.isVisible());
        assertFalse(dashboard.homeFragment.isVisible());
        // Opening the chats tab records "key_inbox" as the current screen tag, the preference the
        // push service compares against.
        assertEquals("key_inbox", AppUtils.getStringPreference("key_push_notif_tag"));

        // A contact invite from the neighbour reaches the phone as the server's push
        ServerEvents.post(neighbourToken, "chat/user/invite", "{\"user_id\":\"" + me + "\"}");
        // lastPush(me) returns the data message recorded for the invite; a freshly set-up service
        // receives it as push delivery would.
        Robolectric.setupService(PushNotificationService.class).onMessageReceived(ServerEvents.lastPush(me));
        // Runs work the service posted to the main thread so the badge state reaches the view.
        shadowOf(Looper.getMainLooper()).idle();
        BadgeDrawable badge = dashboard.navigationView.getBadge(R.id.navigation_notifications);
        assertTrue(badge.isVisible());

        tap(dashboard, R.id.navigation_notifications);
        // The same badge object is now hidden and its stored flag cleared, so the tab clears both
        // view and preference.
        assertFalse(badge.isVisible());
        assertFalse(AppUtils.getBooleanPreference("key_notification_badge"));
        assertTrue(dashboard.notificationFragment.isVisible());
        assertFalse(dashboard.inboxFragment.isVisible());

        tap(dashboard, R.id.navigation_profile);
        assertTrue(dashboard.profileFragment.isVisible());

        tap(dashboard, R.id.navigation_feed);
        assertTrue(dashboard.homeFragment.isVisible());
        assertFalse(dashboard.profileFragment.isVisible());
    }

    @Test
    public void backFromACommunityPostOpenedByAPushShowsTheCommunityBoard() {
        int me = ServerEvents.newUser("Lou", "Perez");
        TestBackend.signIn(me, "P001");
        Launcher.provideMqttService();
        // as the community post screen sends the user back when it was opened from a push
        Intent back = new Intent(ApplicationProvider.getApplicationContext(), DashboardActivity.class)
                .putExtra("key_nested_bottom_menu", "redirect_to_community_feed");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, back).setup().get();
        // Runs navigation work the activity posted during start-up before the selection is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_feed, dashboard.navigationView.getSelectedItemId());
        assertTrue(dashboard.homeFragment.isVisible());
        // Page 1 of the home view pager is the community board, so the extra selects the feed tab
        // and then that page.
        assertEquals(1, dashboard.homeFragment.mViewPager.getCurrentItem());
    }

    private static void tap(DashboardActivity dashboard, int itemId) {
        // The bottom navigation gives each item view the id of its menu item, so findViewById
        // finds the tab to click.
        dashboard.navigationView.findViewById(itemId).performClick();
        // Advancing the clock one second lets delayed work, such as the indicator slide, finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(itemId, dashboard.navigationView.getSelectedItemId());
        // the indicator bar has slid under the tapped tab
        Menu menu = dashboard.navigationView.getMenu();
        // Finds the tab index by menu position; an id missing from the menu would run getItem past
        // the end and throw.
        int tab = 0;
        while (menu.getItem(tab).getItemId() != itemId) {
            tab++;
        }
        // The indicator's float position must equal the index exactly, for example 2.0 for the
        // notifications tab.
        assertEquals(tab, dashboard.navigationIndicator.position, 0f);
    }
}
