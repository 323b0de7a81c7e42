/*
 * Drives the contact requests screen under Robolectric against the backend stub from TestBackend.
 * Each test creates two users with unique mobile numbers, puts one invitation on the server, signs
 * one user in and opens the activity with the received and sent counts as extras. It then clicks
 * buttons in the list rows and uses waitFor to poll until the server's Store and the row's visible
 * buttons both match. Rows are found by full-name text among the RecyclerView's attached children,
 * and fragments are found by class among the activity's fragments.
 */
package com.velvifen.contacts.ui.contact_request;

import static org.junit.Assert.assertEquals;
import static testsupport.Idle.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.android.material.tabs.TabLayout;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import app.contacts.requests.ReceivedRequestsFragment;
import contact.request.viewmodel.SentRequestsFragment;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/** The contact requests screen as the account tab opens it, with two users on the server. */
@RunWith(AndroidJUnit4.class)
public class ContactRequestsActivityTest {

    /**
     * Seeded from the nanosecond clock modulo one million, so separate runs likely start at
     * different numbers; each newUser call takes the next value, and the other screen tests offset
     * their own counters by millions.
     */
    private static int nextMobile = (int) (System.nanoTime() % 1000000);

    private static int newUser(BackendServer server, String first, String last) {
        // The mobile number is "0917" plus the counter modulo ten million, zero-padded to seven
        // digits, so it always has eleven characters; for example counter 4213 gives
        // "09170004213". Returns the id that createUser gives back.
        return server.createUser(first, last, "0917" + String.format("%07d", nextMobile++ % 10000000), "Secret123!");
    }

    /**
     * Direction matters: an invite from A to B does not count as pending from B to A. The scan
     * holds the Store's monitor, the same lock the other tests take when they change Store
     * collections directly.
     */
    private static boolean pending(BackendServer server, int inviter, int invitee) {
        Store store = server.store();
        synchronized (store) {
            for (Store.Invite i : store.invites) if (i.inviterId == inviter && i.inviteeId == invitee) return true;
            return false;
        }
    }

    /**
     * Only rows currently laid out as children are searched, and the match is a substring of the
     * full-name text. A null result can just mean the list has not filled yet, which is why
     * callers poll through waitFor instead of checking once.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView fullName = child.findViewById(R.id.tv_user_full_name);
            if (fullName != null && fullName.getText().toString().contains(name)) return child;
        }
        return null;
    }

    /**
     * Returns the first attached fragment of the given class, or null if the activity has not
     * added one.
     */
    private static <T extends Fragment> T fragment(ContactRequestsActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * The counts go in as Integer extras under "bundle_received" and "bundle_sent", and setup()
     * takes the activity through create, start and resume before the controller is returned.
     */
    private static ActivityController<ContactRequestsActivity> open(int received, int sent) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ContactRequestsActivity.class);
        intent.putExtra("bundle_received", Integer.valueOf(received));
        intent.putExtra("bundle_sent", Integer.valueOf(sent));
        return Robolectric.buildActivity(ContactRequestsActivity.class, intent).setup();
    }

    @Test
    public void receivedRequestIsAcceptedAndBothAreContacts() throws Exception {
        BackendServer server = TestBackend.server();
        // The sign-in needs a place, and the first key of the Store's places map is used.
        String place = server.store().places.keySet().iterator().next();
        int me = newUser(server, "Rosa", "Lindqvist");
        int other = newUser(server, "Tomas", "Okafor");
        // The invitation goes from the other user to me, so it shows up on my received tab.
        server.createInvite(other, me);
        TestBackend.signIn(me, place);

        ContactRequestsActivity activity = open(1, 0).get();
        ReceivedRequestsFragment received = fragment(activity, ReceivedRequestsFragment.class);
        assertNotNull(received);
        RecyclerView list = received.getBinding().rvRequests;
        waitFor("the request from Tomas", () -> row(list, "Tomas Okafor") != null);
        TabLayout tabs = activity.findViewById(R.id.tab_contact_requests);
        // The received tab's label is the count string formatted with 1, which matches the count
        // passed to open.
        assertEquals(activity.getString(R.string.tab_received_requests_count, 1), tabs.getTabAt(0).getText().toString());

        row(list, "Tomas Okafor").findViewById(R.id.btn_accept).performClick();
        waitFor("the contact on the server", () -> server.store().areContacts(me, other));
        // Accepting removes the invitation as well as creating the contact.
        assertFalse(pending(server, other, me));
        // The accepted row stays in the list and swaps its accept and reject buttons for a message
        // button.
        waitFor("the row to offer a message", () -> {
            View row = row(list, "Tomas Okafor");
            return row != null && row.findViewById(R.id.btn_message).getVisibility() == View.VISIBLE
                    && row.findViewById(R.id.ll_actions_accept_reject).getVisibility() == View.GONE;
        });
    }

    @Test
    public void receivedRequestIsRejected() throws Exception {
        BackendServer server = TestBackend.server();
        String place = server.store().places.keySet().iterator().next();
        int me = newUser(server, "Ines", "Varga");
        int other = newUser(server, "Pavel", "Moreau");
        server.createInvite(other, me);
        TestBackend.signIn(me, place);

        ContactRequestsActivity activity = open(1, 0).get();
        RecyclerView list = fragment(activity, ReceivedRequestsFragment.class).getBinding().rvRequests;
        waitFor("the request from Pavel", () -> row(list, "Pavel Moreau") != null);

        row(list, "Pavel Moreau").findViewById(R.id.btn_decline).performClick();
        // A decline removes the invitation without making the two users contacts, which the next
        // assertion checks.
        waitFor("the request gone from the server", () -> !pending(server, other, me));
        assertFalse(server.store().areContacts(me, other));

        // The toolbar's back arrow closes the screen.
        Toolbar toolbar = activity.findViewById(R.id.toolbar_contact_requests);
        // The toolbar's navigation button is one of its ImageButton children, so every ImageButton
        // child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sentRequestIsCancelledAndSentAgain() throws Exception {
        BackendServer server = TestBackend.server();
        String place = server.store().places.keySet().iterator().next();
        int me = newUser(server, "Mira", "Halvorsen");
        int other = newUser(server, "Jonas", "Achebe");
        // The invitation goes from me to the other user, so it is listed on the sent tab, opened
        // with counts 0 and 1.
        server.createInvite(me, other);
        TestBackend.signIn(me, place);

        ContactRequestsActivity activity = open(0, 1).get();
        SentRequestsFragment sent = fragment(activity, SentRequestsFragment.class);
        assertNotNull(sent);
        RecyclerView list = sent.getBinding().rvRequests;
        waitFor("the request to Jonas", () -> row(list, "Jonas Achebe") != null);
        assertEquals(View.VISIBLE, row(list, "Jonas Achebe").findViewById(R.id.btn_cancel_request).getVisibility());

        row(list, "Jonas Achebe").findViewById(R.id.btn_cancel_request).performClick();
        // Cancelling keeps the row but switches it to an add button. Tapping add then re-sends the
        // invitation, which must come back both on the server and as a cancel button.
        waitFor("the invitation gone from the server", () -> !pending(server, me, other));
        waitFor("the row to offer adding again", () -> {
            View row = row(list, "Jonas Achebe");
            return row != null && row.findViewById(R.id.btn_add_contact).getVisibility() == View.VISIBLE;
        });

        row(list, "Jonas Achebe").findViewById(R.id.btn_add_contact).performClick();
        waitFor("the invitation back on the server", () -> pending(server, me, other));
        waitFor("the row to offer cancelling again", () -> {
            View row = row(list, "Jonas Achebe");
            return row != null && row.findViewById(R.id.btn_cancel_request).getVisibility() == View.VISIBLE;
        });
        // Neither the cancel nor the re-send makes the two users contacts.
        assertTrue(!server.store().areContacts(me, other));
    }
}
