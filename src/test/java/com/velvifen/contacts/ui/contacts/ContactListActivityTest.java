/*
 * Opens the contact list for a signed-in user whose two contacts were written directly into the
 * stub Store. The test opens one row's options, deletes that contact and polls until the server
 * pair is gone and the list shows only the other contact. Finally it checks that the remaining
 * row's options panel is GONE after it takes the freed position.
 */
package com.velvifen.contacts.ui.contacts;

import static org.junit.Assert.assertTrue;
import static testsupport.Idle.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;


import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * My contacts as the account tab opens the list; open one's options and remove it; the
 * contact that moves into its row keeps its options closed.
 */
@RunWith(AndroidJUnit4.class)
public class ContactListActivityTest {

    /**
     * Offset by three million with the "0918" prefix, so numbers stay apart from those made by the
     * other screen tests.
     */
    private static int nextMobile = (int) (System.nanoTime() % 1000000) + 3000000;

    private static int newUser(BackendServer server, String first, String last) {
        // Builds "0918" plus the counter modulo ten million, padded to seven digits, and returns
        // the new user id.
        return server.createUser(first, last, "0918" + String.format("%07d", nextMobile++ % 10000000), "Secret123!");
    }

    /**
     * Writes the pair key straight into the Store's contacts under its monitor, so no invitation
     * flow is needed.
     */
    private static void befriend(BackendServer server, int a, int b) {
        synchronized (server.store()) {
            server.store().contacts.add(Store.pairKey(a, b));
        }
    }

    /**
     * Returns the laid-out row whose contact-name text contains the name, or null while it is not
     * laid out.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView fullName = list.getChildAt(i).findViewById(R.id.tv_contact_name);
            if (fullName != null && fullName.getText().toString().contains(name)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Expects the row to be laid out, since the result of row is dereferenced without a null
     * check.
     */
    private static int options(RecyclerView list, String name) {
        return row(list, name).findViewById(R.id.rl_contact_options).getVisibility();
    }

    @Test
    public void contactsAreListedAndOneIsRemoved() throws Exception {
        BackendServer server = TestBackend.server();
        String place = server.store().places.keySet().iterator().next();
        int me = newUser(server, "Greta", "Nakamura");
        int first = newUser(server, "Hugo", "Ferreira");
        int second = newUser(server, "Leila", "Brandt");
        befriend(server, me, first);
        befriend(server, me, second);
        TestBackend.signIn(me, place);

        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        RecyclerView list = activity.viewBinding.rvContacts;
        // Both rows must be laid out before the test clicks, because the list fills after the
        // activity is set up.
        waitFor("both contacts", () -> row(list, "Hugo Ferreira") != null && row(list, "Leila Brandt") != null);

        // Clicking the item view toggles the options panel that holds the delete button.
        row(list, "Hugo Ferreira").findViewById(R.id.rl_item_view).performClick();
        waitFor("Hugo's options open", () -> options(list, "Hugo Ferreira") == View.VISIBLE);
        row(list, "Hugo Ferreira").findViewById(R.id.tv_contact_delete).performClick();
        waitFor("the contact gone from the server", () -> !server.store().areContacts(me, first));
        // Deleting one contact leaves the other pair on the server.
        assertTrue(server.store().areContacts(me, second));
        waitFor("the list without Hugo", () -> row(list, "Hugo Ferreira") == null && row(list, "Leila Brandt") != null);
        waitFor("Leila's options closed", () -> options(list, "Leila Brandt") == View.GONE);
    }
}
