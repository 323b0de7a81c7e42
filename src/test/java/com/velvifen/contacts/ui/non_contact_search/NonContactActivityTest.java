/*
 * Tests the search for people who are not yet contacts. The user types a surname, the main
 * looper's clock is advanced and waitFor polls for the row. The status icon is then clicked to
 * invite and again to cancel. Each step is checked against both the server's invitations and the
 * status string on the adapter's NonContact model. A second test checks that a user who already
 * invited me is listed with the status INVITER and with no loading spinner.
 */
package com.velvifen.contacts.ui.non_contact_search;

import static org.junit.Assert.assertEquals;
import static testsupport.Idle.waitFor;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.core_lib.models.NonContact;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/** Finding someone who is not a contact yet, inviting them and cancelling the invitation. */
@RunWith(AndroidJUnit4.class)
public class NonContactActivityTest {

    /**
     * Offset by seven million with the "0920" prefix, so numbers stay apart from those made by the
     * other screen tests.
     */
    private static int nextMobile = (int) (System.nanoTime() % 1000000) + 7000000;

    private static int newUser(BackendServer server, String first, String last) {
        // "0920" plus the counter modulo ten million, padded to seven digits; returns the id of
        // the new user.
        return server.createUser(first, last, "0920" + String.format("%07d", nextMobile++ % 10000000), "Secret123!");
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView fullName = list.getChildAt(i).findViewById(R.id.tv_user_full_name);
            if (fullName != null && fullName.getText().toString().contains(name)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Returns the invite from inviter to invitee found under the Store's monitor, or null when
     * there is none.
     */
    private static Store.Invite invite(BackendServer server, int inviter, int invitee) {
        synchronized (server.store()) {
            for (Store.Invite i : server.store().invites) if (i.inviterId == inviter && i.inviteeId == invitee) return i;
            return null;
        }
    }

    /**
     * Reads the status from the adapter's model rather than from the view; ids are compared as
     * strings, so callers pass String.valueOf of the int user id. Returns null if the user is not
     * listed.
     */
    private static String status(NonContactActivity activity, String userId) {
        for (NonContact c : activity.adapter.contacts) if (c.userId.equals(userId)) return c.status;
        return null;
    }

    @Test
    public void aPersonIsFoundInvitedAndTheInvitationCancelled() throws Exception {
        BackendServer server = TestBackend.server();
        String place = server.store().places.keySet().iterator().next();
        int me = newUser(server, "Ulla", "Kowalczyk");
        int stranger = newUser(server, "Vikram", "Oyelaran");
        TestBackend.signIn(me, place);

        NonContactActivity activity = Robolectric.buildActivity(NonContactActivity.class).setup().get();
        RecyclerView list = activity.viewBinding.rvNonContacts;
        // Setting the text and then advancing the paused main looper 600 ms lets whatever the text
        // change posted with a delay run.
        activity.viewBinding.searchview.setText("oyelaran");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("Vikram in the results", () -> row(list, "Vikram Oyelaran") != null);
        assertEquals("NON-CONTACT", status(activity, String.valueOf(stranger)));

        // The same status icon sends the invitation here and cancels it on the second click below,
        // depending on the row's current status.
        row(list, "Vikram Oyelaran").findViewById(R.id.iv_status_contact).performClick();
        waitFor("the invitation on the server", () -> invite(server, me, stranger) != null);
        // The status string moves from NON-CONTACT to INVITED only after the server holds the
        // invitation.
        waitFor("the row marked invited", () -> "INVITED".equals(status(activity, String.valueOf(stranger))));

        row(list, "Vikram Oyelaran").findViewById(R.id.iv_status_contact).performClick();
        waitFor("the invitation gone from the server", () -> invite(server, me, stranger) == null);
        // Cancelling deletes the invitation and returns the status to NON-CONTACT.
        waitFor("the row back to not a contact", () -> "NON-CONTACT".equals(status(activity, String.valueOf(stranger))));
        assertNull(invite(server, me, stranger));
    }

    @Test
    public void someoneWhoInvitedMeIsListedWithoutTheLoadingSpinner() throws Exception {
        BackendServer server = TestBackend.server();
        String place = server.store().places.keySet().iterator().next();
        int me = newUser(server, "Wanda", "Lindqvist");
        int inviter = newUser(server, "Zdenka", "Quarshie");
        server.createInvite(inviter, me);
        TestBackend.signIn(me, place);

        NonContactActivity activity = Robolectric.buildActivity(NonContactActivity.class).setup().get();
        RecyclerView list = activity.viewBinding.rvNonContacts;
        activity.viewBinding.searchview.setText("quarshie");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("Zdenka in the results", () -> row(list, "Zdenka Quarshie") != null);
        assertEquals("INVITER", status(activity, String.valueOf(inviter)));

        View zdenka = row(list, "Zdenka Quarshie");
        // The status icon is visible while the loading spinner is GONE.
        assertEquals(View.VISIBLE, zdenka.findViewById(R.id.iv_status_contact).getVisibility());
        assertEquals("the loading spinner", View.GONE, zdenka.findViewById(R.id.iv_contact_invite_loading).getVisibility());
    }
}
