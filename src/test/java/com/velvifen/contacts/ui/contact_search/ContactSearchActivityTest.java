/*
 * Tests searching my contacts by name under Robolectric. openWithContacts writes contact pairs
 * straight into the stub Store, signs the user in and builds the search activity. type sets the
 * search text and advances the main looper's fake clock, and waitFor polls until the result rows
 * or the adapter count settle. Rows are matched by the contact-name text among the RecyclerView's
 * laid-out children. Removals are checked against both the server's contact pairs and the adapter.
 */
package com.velvifen.contacts.ui.contact_search;

import static org.junit.Assert.assertEquals;
import static testsupport.Idle.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/** Searching my contacts by name, with a match (then removed) and without one. */
@RunWith(AndroidJUnit4.class)
public class ContactSearchActivityTest {

    /**
     * Offset by five million and using the "0919" prefix, so mobile numbers differ from those made
     * by the other screen tests in the same run.
     */
    private static int nextMobile = (int) (System.nanoTime() % 1000000) + 5000000;

    private static int newUser(BackendServer server, String first, String last) {
        // The counter modulo ten million, padded to seven digits, after "0919"; for example
        // counter 5000123 gives "09195000123".
        return server.createUser(first, last, "0919" + String.format("%07d", nextMobile++ % 10000000), "Secret123!");
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView fullName = list.getChildAt(i).findViewById(R.id.tv_contact_name);
            if (fullName != null && fullName.getText().toString().contains(name)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * After setting the text, the paused main looper's clock is moved 600 ms ahead, so anything
     * the text change posted with a delay up to that runs before the test polls.
     */
    private static void type(ContactSearchActivity activity, String text) {
        activity.viewBinding.searchview.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The search screen of a user signed in with these contacts. */
    private static ContactSearchActivity openWithContacts(BackendServer server, int me, int... contacts) {
        // Pairs are added under the Store's monitor, and both the contacts and the sign-in are in
        // place before the activity is built.
        synchronized (server.store()) {
            for (int c : contacts) server.store().contacts.add(Store.pairKey(me, c));
        }
        TestBackend.signIn(me, server.store().places.keySet().iterator().next());
        return Robolectric.buildActivity(ContactSearchActivity.class).setup().get();
    }

    @Test
    public void aContactIsFoundByNameAndRemoved() throws Exception {
        BackendServer server = TestBackend.server();
        int me = newUser(server, "Olga", "Sandoval");
        int friend = newUser(server, "Quentin", "Marlowe");
        int other = newUser(server, "Rahel", "Dubois");
        ContactSearchActivity activity = openWithContacts(server, me, friend, other);
        RecyclerView list = activity.viewBinding.rvSearchResult;
        // The lowercase query still finds "Quentin Marlowe", so the test relies on the match
        // ignoring case.
        type(activity, "quentin");
        waitFor("Quentin in the results", () -> row(list, "Quentin Marlowe") != null);
        // Only the matching contact is listed; Rahel Dubois is a contact too but does not match.
        assertEquals(1, activity.adapter.getItemCount());

        // Delete is clicked directly on the row, without first opening its options.
        row(list, "Quentin Marlowe").findViewById(R.id.tv_contact_delete).performClick();
        waitFor("the contact gone from the server", () -> !server.store().areContacts(me, friend));
        waitFor("the result gone", () -> activity.adapter.getItemCount() == 0);
        // Only the deleted pair goes away; the other contact stays on the server.
        assertTrue(server.store().areContacts(me, other));
    }

    /** After a removal from two results, the contact that moves into the removed row shows no options. */
    @Test
    public void theRowMovedUpAfterARemovalKeepsItsOptionsClosed() throws Exception {
        BackendServer server = TestBackend.server();
        int me = newUser(server, "Ugo", "Baptiste");
        ContactSearchActivity activity = openWithContacts(server, me,
                newUser(server, "Vera", "Lindqvist"), newUser(server, "Wim", "Lindqvist"));
        RecyclerView list = activity.viewBinding.rvSearchResult;
        type(activity, "lindqvist");
        // Waiting for both the count of 2 and a laid-out row keeps the later row lookups from
        // finding nothing.
        waitFor("both in the results", () -> activity.adapter.getItemCount() == 2 && row(list, "Wim Lindqvist") != null);
        // The removed row is whichever contact the adapter holds first, so the test does not
        // depend on sort order.
        View removed = row(list, activity.adapter.contacts.get(0).getFullName());
        removed.findViewById(R.id.rl_item_view).performClick();
        waitFor("the options open", () -> removed.findViewById(R.id.rl_contact_options).getVisibility() == View.VISIBLE);
        removed.findViewById(R.id.tv_contact_delete).performClick();
        waitFor("one result left", () -> activity.adapter.getItemCount() == 1);
        // The survivor's name comes from the adapter after the removal, for the same reason.
        String left = activity.adapter.contacts.get(0).getFullName();
        waitFor("its options closed", () -> row(list, left).findViewById(R.id.rl_contact_options).getVisibility() == View.GONE);
    }

    @Test
    public void aNameWithNoMatchSaysSo() throws Exception {
        BackendServer server = TestBackend.server();
        String place = server.store().places.keySet().iterator().next();
        int me = newUser(server, "Sven", "Oduya");
        int friend = newUser(server, "Tilda", "Ramires");
        // A real contact exists, so an empty result comes from the query not matching rather than
        // from an empty contact list.
        synchronized (server.store()) {
            server.store().contacts.add(Store.pairKey(me, friend));
        }
        TestBackend.signIn(me, place);

        ContactSearchActivity activity = Robolectric.buildActivity(ContactSearchActivity.class).setup().get();
        type(activity, "zebulon");
        // The no-result label must be shown, the adapter must be empty and the label must hold the
        // no-contact text.
        waitFor("the no-result text", () -> activity.viewBinding.tvNoSearchResult.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(activity.getString(R.string.label_no_contact_found), activity.viewBinding.tvNoSearchResult.getText().toString());
    }
}
