/*
 * Seeds the BackendServer with a signed-in user, three other users, two community posts by that
 * user, one saved bulletin post, one contact and one invitation in each direction. It then opens
 * DashboardActivity, taps the account tab and checks the text of each counter row against those
 * amounts. waitUntil covers the asynchronous load before any view is read. The final click checks
 * the extras handed to ContactRequestsActivity.
 */
package com.velvifen.profile.ui.profile;

import static com.velvifen.bulletinboard.BoardTestSupport.homePlace;
import static com.velvifen.bulletinboard.BoardTestSupport.signedInUser;
import static com.velvifen.bulletinboard.BoardTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity;
import com.velvifen.dashboard.ui.DashboardActivity;
import com.velvifen.kapp.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * The dashboard's account tab of a signed-in user shows the counts the server computes for
 * them (saved posts, own community posts, contacts, received and sent requests); the requests row
 * opens the contact requests screen with both counts.
 */
@RunWith(AndroidJUnit4.class)
public class ProfileFragmentTest {

    /**
     * Builds an 11-character mobile from nanoTime modulo ten million, zero-padded to seven digits,
     * so nanoTime 123456789 gives "09193456789" and repeated calls in a run very likely differ.
     */
    private static int user(BackendServer server, String first, String last) {
        return server.createUser(first, last, "0919" + String.format("%07d", System.nanoTime() % 10_000_000), "secret123");
    }

    @Test
    public void showsTheServersCountsAndOpensTheRequests() {
        BackendServer server = TestBackend.server();
        int me = signedInUser("Greta", "Nakamura");
        int friend = user(server, "Hugo", "Ferreira");
        int asker = user(server, "Leila", "Brandt");
        int asked = user(server, "Pavel", "Moreau");
        server.createCommunityPost(me, homePlace(), "Lost keys near the park", null);
        server.createCommunityPost(me, homePlace(), "Free chairs", null);
        String board = server.createBulletinPost(homePlace(), "Events", "Fair", "Saturday fair", "Town hall", false, 0);
        Store store = server.store();
        // The store's maps and lists are edited directly, so the test holds the store's monitor
        // while it adds the saved post, the contact pair and both invitations.
        synchronized (store) {
            store.users.get(me).savedPosts.put(board, store.now());
            store.contacts.add(Store.pairKey(me, friend));
            server.createInvite(asker, me);
            server.createInvite(me, asked);
        }

        // the dashboard as the app opens it for a signed-in user, and its account tab tapped
        Launcher.provideMqttService();
        DashboardActivity host = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DashboardActivity.class)).setup().get();
        host.navigationView.findViewById(com.velvifen.dashboard.R.id.navigation_profile).performClick();
        ProfileFragment tab = host.profileFragment;
        // isLoading is compared with Boolean.FALSE instead of being unboxed, so a LiveData that
        // has not emitted yet (null) keeps the wait going instead of throwing.
        waitUntil(() -> tab.isVisible() && tab.userAccount != null && Boolean.FALSE.equals(tab.profileViewModel.isLoading().getValue()));

        assertEquals("Greta Nakamura", tab.tvUserName.getText().toString());
        assertEquals("GN", tab.tvInitials.getText().toString());
        // The singular labels follow from exactly one saved post, one contact and one request each
        // way; "2 Posts" comes from the two community posts by me.
        assertEquals("1 Saved Post", tab.tvSavedPosts.getText().toString());
        assertEquals("2 Posts", tab.tvMyPostCount.getText().toString());
        assertEquals("1 Contact", tab.tvContactCount.getText().toString());
        assertEquals("1 Received • 1 Sent", tab.tvRequestCount.getText().toString());
        // With one received invitation pending, the red dot must be visible.
        assertEquals(View.VISIBLE, tab.viewRedDot.getVisibility());

        tab.rlContactRequest.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ContactRequestsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getSerializableExtra("bundle_received"));
        assertEquals(1, next.getSerializableExtra("bundle_sent"));
    }
}
