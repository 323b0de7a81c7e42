/*
 * Tests the screen a notification tap opens, built with only create() so its routing in onCreate
 * is all that runs. The static CoreApplication.isStarted flag selects the path: false sends the
 * tap to the splash screen with its category and entry type, true opens the activity mapped to the
 * category and copies the extras. tap builds the notification's intent, land creates the activity
 * from it, and each check reads the next started activity from the shadow and requires
 * isFinishing.
 */
package com.velvifen.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.core_lib.base.CoreApplication;
import com.velvifen.dashboard.ui.NotificationLandingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * E8: a notification tap lands here; before the app has started everything goes through the splash
 * screen, afterwards the screen named by the category opens with all extras, and the landing
 * screen always finishes.
 */
@RunWith(AndroidJUnit4.class)
public class NotificationLandingActivityTest {

    @After
    public void reset() {
        // The flag is static, so it would carry over into later tests without this reset.
        CoreApplication.isStarted = false;
    }

    @Test
    public void beforeTheAppStartedGoesThroughTheSplash() {
        CoreApplication.isStarted = false;
        NotificationLandingActivity landing = land(tap("PUSH_CONTACT_INVITE"));
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals("com.velvifen.kapp.SplashScreenActivity", next.getComponent().getClassName());
        // The splash screen receives the category and the entry type so it can route the tap after
        // start-up.
        assertEquals("PUSH_CONTACT_INVITE", next.getStringExtra("intent_screen_type"));
        assertEquals("intent_entry_from_notif", next.getStringExtra("intent_entry_type"));
        assertTrue(landing.isFinishing());
    }

    @Test
    public void afterTheAppStartedOpensTheScreenOfTheCategory() {
        CoreApplication.isStarted = true;
        // Each row pairs a category with the class name of the activity it must open; the last row
        // is an entry value, not a push category.
        String[][] routes = {
                {"PUSH_MSG_TYPE_CHAT", "com.velvifen.messaging.ui.direct_chat.DirectChatActivity"},
                {"PUSH_MSG_TYPE_GROUP_CHAT", "com.velvifen.messaging.ui.group_chat.GroupChatActivity"},
                {"PUSH_CONTACT_INVITE", "com.velvifen.contacts.ui.contact_request.ContactRequestsActivity"},
                {"PUSH_CONTACT_INVITE_ACCEPT", "com.velvifen.contacts.ui.contacts.ContactListActivity"},
                {"PUSH_MUTE_USER", "com.velvifen.ui_lib.ui.WebViewActivity"},
                {"PUSH_URGENT_BULLETIN_POST", "com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity"},
                {"PUSH_COMMUNITY_BOARD_NICE", "com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity"},
                {"PUSH_SHAREA_COMMENT_REPLY", "com.velvifen.comment_ui.ui.fullcomments.FullCommentActivity"},
                {"alarm_entry_dashboard", "com.velvifen.dashboard.ui.DashboardActivity"},
        };
        for (String[] route : routes) {
            // The same post id is added on every route to show that extras pass through regardless
            // of the target.
            Intent tap = tap(route[0]).putExtra("key_post_id", "77");
            NotificationLandingActivity landing = land(tap);
            Intent next = shadowOf(landing).getNextStartedActivity();
            // The category is the assertion message, so a failing row is named.
            assertEquals(route[0], route[1], next.getComponent().getClassName());
            assertEquals("77", next.getStringExtra("key_post_id"));
            assertTrue(landing.isFinishing());
        }
        // For this category only the URL extra is checked, not the target activity.
        Intent web = shadowOf(land(tap("PUSH_HIDE_COMMUNITY_POST"))).getNextStartedActivity();
        assertEquals("https://docs.community.example/", web.getStringExtra("key_url"));

        // A category without a screen only finishes
        NotificationLandingActivity landing = land(tap("PUSH_VERIFIED_USER"));
        // No activity is started for this category, yet the landing screen still finishes.
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertTrue(landing.isFinishing());
    }

    private static Intent tap(String category) {
        // The intent has no component; land supplies the activity class through buildActivity.
        return new Intent().putExtra("intent_entry_type", "intent_entry_from_notif")
                .putExtra("intent_screen_type", category);
    }

    private static NotificationLandingActivity land(Intent intent) {
        return Robolectric.buildActivity(NotificationLandingActivity.class, intent).create().get();
    }
}
