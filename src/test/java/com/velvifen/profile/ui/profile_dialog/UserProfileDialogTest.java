/*
 * Drives UserProfileDialog through UserProfileDialogLauncher in three ways: from a reply author's
 * name in FullCommentActivity, from an Intent carrying a Contact under "bundle_contact", and
 * across an activity recreation. Helpers find the dialog among the launcher's fragments, read the
 * label of its contact action, and scan the server's invitations under the store's lock. Every
 * check waits with waitUntil because loading and the invite calls finish asynchronously. Clicking
 * iv_contact_invite and reading its label back tracks the state: add, cancel or confirm.
 */
package com.velvifen.profile.ui.profile_dialog;

import static com.velvifen.bulletinboard.BoardTestSupport.homePlace;
import static com.velvifen.bulletinboard.BoardTestSupport.shows;
import static com.velvifen.bulletinboard.BoardTestSupport.signedInUser;
import static com.velvifen.bulletinboard.BoardTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.comment_ui.ui.fullcomments.FullCommentActivity;
import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity;
import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * Another user's profile dialog. Tapping the name on someone's reply opens it; "Add contact"
 * leaves an invitation on the server and "Cancel request" takes it back. A user who was invited
 * sees "Confirm request", which leads to the contact requests screen.
 */
@RunWith(AndroidJUnit4.class)
public class UserProfileDialogTest {

    /**
     * Returns true only for an invitation in this exact direction, so pending(server, a, b) and
     * pending(server, b, a) can differ.
     */
    private static boolean pending(BackendServer server, int inviter, int invitee) {
        Store store = server.store();
        synchronized (store) {
            for (Store.Invite i : store.invites) if (i.inviterId == inviter && i.inviteeId == invitee) return true;
            return false;
        }
    }

    /**
     * Returns the first UserProfileDialog in the launcher's fragment manager, or null before one
     * is added; callers poll it, so null is normal during startup.
     */
    private static UserProfileDialog dialogOf(UserProfileDialogLauncher launcher) {
        for (Fragment f : launcher.getSupportFragmentManager().getFragments())
            if (f instanceof UserProfileDialog) return (UserProfileDialog) f;
        return null;
    }

    /**
     * Reads the label of tv_kapp_contact; it fails if the dialog has no view yet, which is why
     * launch waits for getView() first.
     */
    private static String action(UserProfileDialog dialog) {
        return ((TextView) dialog.getView().findViewById(R.id.tv_kapp_contact)).getText().toString();
    }

    /**
     * Waits until the dialog is both added and has a view, so later findViewById and action()
     * calls never see a null view.
     */
    private static UserProfileDialogLauncher launch(Intent intent) {
        UserProfileDialogLauncher launcher = Robolectric.buildActivity(UserProfileDialogLauncher.class, intent).setup().get();
        waitUntil(() -> dialogOf(launcher) != null && dialogOf(launcher).getView() != null);
        return launcher;
    }

    @Test
    public void addAndCancelFromAReplyAuthorsName() {
        int me = signedInUser("Lina", "Sato");
        BackendServer server = TestBackend.server();
        int other = server.createUser("Ravi", "Shah", "0918" + String.format("%07d", System.nanoTime() % 10_000_000), "secret123");
        // The badge span check below relies on this non-empty verifiedBadge on the other user.
        synchronized (server.store()) {
            server.store().users.get(other).verifiedBadge = "Individual Personality";
        }
        String postId = server.createBulletinPost(homePlace(), "Events", "Fair", "Saturday fair", "Town hall", false, 0);
        String commentId = server.createComment(me, postId, null, "Who is going?");
        server.createComment(other, postId, commentId, "I am");
        // Only the comment and post ids are set; the rest of the comment is not filled in here.
        Comment comment = new Comment();
        comment.setCommentId(commentId);
        comment.setPostId(postId);
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), FullCommentActivity.class)
                .putExtra("bundle_comment", comment)
                .putExtra("intent_screen_type", "type_bulletin")
                .putExtra("key_entrypoint_comment", "entrypoint_comment_list");
        FullCommentActivity comments = Robolectric.buildActivity(FullCommentActivity.class, open).setup().get();
        RecyclerView list = comments.findViewById(R.id.rv_comments);
        waitUntil(() -> shows(list, "I am"));

        View name = null;
        // Starts at child 1 so child 0 is never inspected, and keeps the last row whose name
        // contains "Ravi Shah".
        for (int i = 1; i < list.getChildCount(); i++) {
            TextView fullName = list.getChildAt(i).findViewById(R.id.tv_fullname);
            if (fullName != null && fullName.getText().toString().contains("Ravi Shah")) name = fullName;
        }
        assertNotNull(name);
        name.performClick();
        // Under Robolectric the tap only records the started Intent, so the test launches that
        // same Intent itself to get the dialog.
        Intent started = shadowOf(comments).getNextStartedActivity();
        assertEquals(UserProfileDialogLauncher.class.getName(), started.getComponent().getClassName());

        UserProfileDialogLauncher launcher = launch(started);
        UserProfileDialog dialog = dialogOf(launcher);
        assertTrue(dialog.getDialog().isShowing());
        // Waits for status "NON-CONTACT" and a visible rl_content, so the label checks run on
        // loaded data, not on the initial layout.
        waitUntil(() -> dialog.contact != null && "NON-CONTACT".equals(dialog.contact.getStatus())
                && dialog.getView().findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        assertTrue(shows(dialog.getView(), "Ravi Shah"));
        // the badge stands after the whole name
        Spanned shownName = (Spanned) dialog.tvUserName.getText();
        ImageSpan[] badge = shownName.getSpans(0, shownName.length(), ImageSpan.class);
        assertEquals(1, badge.length);
        // The text before the single ImageSpan must be the whole name, so for "Ravi Shah" the span
        // starts at index 9.
        assertEquals("Ravi Shah", shownName.subSequence(0, shownName.getSpanStart(badge[0])).toString());
        assertEquals(launcher.getString(R.string.label_add_contact), action(dialog));

        dialog.getView().findViewById(R.id.iv_contact_invite).performClick();
        waitUntil(() -> pending(server, me, other)
                && launcher.getString(R.string.label_cancel_request).equals(action(dialog)));
        // Sending an invitation does not make the two users contacts; only the pending invite
        // exists.
        assertFalse(server.store().areContacts(me, other));

        // A second click on the same button withdraws the invitation and the label goes back to
        // add contact.
        dialog.getView().findViewById(R.id.iv_contact_invite).performClick();
        waitUntil(() -> !pending(server, me, other)
                && launcher.getString(R.string.label_add_contact).equals(action(dialog)));
    }

    @Test
    public void invitedUserGoesToTheRequests() {
        BackendServer server = TestBackend.server();
        int inviter = server.createUser("Omar", "Haddad", "0918" + String.format("%07d", System.nanoTime() % 10_000_000), "secret123");
        int me = signedInUser("Elsa", "Berg");
        // The invitation runs from the other user to me, which is why the dialog must offer to
        // confirm it.
        server.createInvite(inviter, me);

        // As the group-member list and the feeds open it: the tapped user under "bundle_contact".
        Bundle extras = new Bundle();
        extras.putSerializable("bundle_contact", new Contact(String.valueOf(inviter), "Omar", "Haddad"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserProfileDialogLauncher.class).putExtras(extras);
        UserProfileDialogLauncher launcher = launch(intent);
        UserProfileDialog dialog = dialogOf(launcher);
        waitUntil(() -> launcher.getString(R.string.label_confirm_request).equals(action(dialog)));

        dialog.getView().findViewById(R.id.iv_contact_invite).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ContactRequestsActivity.class.getName(), next.getComponent().getClassName());
        waitUntil(launcher::isFinishing);
        // The invitation is still pending afterwards, so the click only navigates and does not
        // accept it on the server.
        assertTrue(pending(server, inviter, me));
    }

    @Test
    public void theProfileStaysOnceAfterRotationAndClosingItClosesTheScreen() {
        signedInUser("Maya", "Lind");
        int other = TestBackend.server().createUser("Theo", "Brandt", "0918" + String.format("%07d", System.nanoTime() % 10_000_000), "secret123");
        Bundle extras = new Bundle();
        extras.putSerializable("bundle_contact", new Contact(String.valueOf(other), "Theo", "Brandt"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserProfileDialogLauncher.class).putExtras(extras);
        ActivityController<UserProfileDialogLauncher> controller = Robolectric.buildActivity(UserProfileDialogLauncher.class, intent).setup();
        waitUntil(() -> dialogOf(controller.get()) != null && dialogOf(controller.get()).getView() != null
                && dialogOf(controller.get()).getView().findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);

        // recreate rebuilds the activity and the controller then returns the new instance, so the
        // launcher is fetched again below.
        controller.recreate();
        UserProfileDialogLauncher launcher = controller.get();
        waitUntil(() -> dialogOf(launcher) != null && dialogOf(launcher).getView() != null
                && dialogOf(launcher).getView().findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);

        // Counting every UserProfileDialog catches a restored dialog plus a newly added one;
        // exactly one must remain.
        long shown = launcher.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserProfileDialog).count();
        assertEquals(1, shown);
        UserProfileDialog dialog = dialogOf(launcher);
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(shows(dialog.getView(), "Theo Brandt"));

        dialog.getDialog().cancel(); // a tap outside the dialog
        // Cancelling the dialog must finish the launcher as well, leaving no empty screen behind.
        waitUntil(launcher::isFinishing);
    }
}
