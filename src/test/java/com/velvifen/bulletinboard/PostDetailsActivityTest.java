/*
 * Robolectric tests of the post screen against the test backend. Each test signs in a new user,
 * then open() seeds a comment thread on the server, launches PostDetailsActivity on the post's id
 * and waits for the thread to load. The test then acts on the screen and compares the screen, its
 * view model and the server store. open() sets the fields that liveComments() reads, so it must
 * run first.
 */
package com.velvifen.bulletinboard;

import static com.velvifen.bulletinboard.BoardTestSupport.homePlace;
import static com.velvifen.bulletinboard.BoardTestSupport.lastToast;
import static com.velvifen.bulletinboard.BoardTestSupport.replyAuthorName;
import static com.velvifen.bulletinboard.BoardTestSupport.shows;
import static com.velvifen.bulletinboard.BoardTestSupport.signedInUser;
import static com.velvifen.bulletinboard.BoardTestSupport.texts;
import static com.velvifen.bulletinboard.BoardTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity;
import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.kapp.R;
import com.velvifen.profile.ui.profile_dialog.UserProfileDialogLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.ui.dialog.BottomSheetMenu;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * A tap on a feed row opens PostDetailsActivity with the post id; it shows the post and its comments from
 * the server; a comment typed in the box is posted (a blank one is not); one's own comment is deleted
 * through its menu and the confirm dialog; the post is marked nice (a 409 keeps the tapped state) and saved
 * and unsaved. A tall screen keeps the post and every comment in view.
 */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w411dp-h2000dp")
public class PostDetailsActivityTest {

    /**
     * The backend that open() seeded; tests read its store to see what the screen sent.
     */
    private BackendServer server;
    private String postId;

    /**
     * Seeds a second user, a post in the home place, that user's comment with their reply under
     * it, and a comment by me, who must already exist on the server.
     */
    private PostDetailsActivity open(int me) {
        server = TestBackend.server();
        int other = server.createUser("Ada", "Reyes", "0919" + (System.nanoTime() % 10_000_000), "secret123");
        postId = server.createBulletinPost(homePlace(), "Health", "Clinic hours", "Open until eight", "Clinic", false, 0);
        // A comment id as parent makes the next comment a reply; null makes a top-level comment.
        String thanks = server.createComment(other, postId, null, "Thanks for this");
        server.createComment(other, postId, thanks, "Glad it helps");
        server.createComment(me, postId, null, "Good to know");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostDetailsActivity.class)
                .putExtra("key_post_id", postId);
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        // Runs the main looper until the load is back and me's comment is drawn.
        waitUntil(() -> shows(activity.rvComments, "Good to know"));
        return activity;
    }

    /**
     * Bodies of the post's top-level server comments that are not flagged deleted, in store order;
     * deleted ones stay in the list, hence the filter. Right after open() this is "Thanks for
     * this" and "Good to know", without the reply.
     */
    private List<String> liveComments() {
        return server.store().posts.get(postId).comments.stream().filter(c -> !c.deleted).map(c -> c.body)
                .collect(Collectors.toList());
    }

    @Test
    public void viewPostAndComment() {
        int me = signedInUser("Ivo", "Tan");
        PostDetailsActivity activity = open(me);
        // The post is drawn inside rvComments too; texts() only feeds the failure message.
        assertTrue(texts(activity.rvComments), shows(activity.rvComments, "Open until eight"));
        assertTrue(shows(activity.rvComments, "Thanks for this"));
        // a tap on the name of the reply under a comment opens its author's profile
        waitUntil(() -> replyAuthorName(activity.rvComments, "Glad it helps") != null);
        replyAuthorName(activity.rvComments, "Glad it helps").performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileDialogLauncher.class.getName(), profile.getComponent().getClassName());
        assertEquals("Ada", ((Contact) profile.getSerializableExtra("bundle_contact")).getFirstName());

        // The send button is the end icon of the comment field's text input layout.
        View send = activity.findViewById(com.google.android.material.R.id.text_input_end_icon);
        activity.etComment.setText("  ");
        send.performClick();
        // A blank comment is not posted: both counts stay at the 2 that open() made, checked right
        // after the click.
        assertEquals(2, liveComments().size());
        assertEquals(2, activity.viewModel.comments.getValue().size());

        activity.etComment.setText("See you there");
        send.performClick();
        // The post returns in the background and its success toast marks that return, so the store
        // is read only after it.
        waitUntil(() -> activity.getString(R.string.message_post_comment_success).equals(lastToast()));
        assertEquals(3, liveComments().size());
        // Index 2, because the new comment is appended after the two seeded top-level comments.
        Store.Comment posted = server.store().posts.get(postId).comments.get(2);
        assertEquals("See you there", posted.body);
        assertEquals(me, posted.authorId);
        waitUntil(() -> shows(activity.rvComments, "See you there"));
    }

    @Test
    public void deleteOwnComment() {
        int me = signedInUser("Kai", "Moss");
        PostDetailsActivity activity = open(me);
        Comment mine = activity.viewModel.comments.getValue().stream()
                .filter(c -> "Good to know".equals(c.getCommentBody())).findFirst().get();

        // Opens the comment's bottom-sheet menu directly, then picks delete through the sheet's
        // listener and confirms in the alert dialog.
        activity.onCommentMenu(mine);
        BottomSheetMenu<?> sheet = (BottomSheetMenu<?>) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        for (MenuItem item : sheet.adapter.menuItems)
            if (item.getItemId() == R.id.action_delete) sheet.adapter.listener.onMenuItemSelected(item);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Afterwards the comment leaves the list, the server keeps only the other top-level
        // comment live, and that one still shows.
        waitUntil(() -> !shows(activity.rvComments, "Good to know"));
        assertEquals(List.of("Thanks for this"), liveComments());
        waitUntil(() -> shows(activity.rvComments, "Thanks for this"));
    }

    @Test
    public void niceAndSave() {
        int me = signedInUser("Eli", "Park");
        PostDetailsActivity activity = open(me);
        Store.Post onServer = server.store().posts.get(postId);

        // Nice and save are buttons in the post's row inside rvComments.
        activity.rvComments.findViewById(R.id.btn_nice).performClick();
        // Waits for the server to hold me and for the view model to clear its in-flight flag.
        waitUntil(() -> onServer.niceBy.contains(me) && !activity.viewModel.usefulInProgress);
        assertEquals("1", activity.post.getUsefulFlag());
        assertEquals(1, activity.post.getNiceCount());

        // un-niced meanwhile on another device: the server answers 409 and the flag stays as tapped
        onServer.niceBy.remove(me);
        // Runs the main-looper tasks due within two seconds before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.rvComments.findViewById(R.id.btn_nice).performClick();
        waitUntil(() -> !activity.viewModel.usefulInProgress);
        // The second tap takes the nice back: the flag reads "-1" even though the server answered
        // 409, since it already held no nice.
        assertEquals("-1", activity.post.getUsefulFlag());
        assertTrue(onServer.niceBy.isEmpty());

        // Save is confirmed by its toast; the server then keys the post in me's saved posts.
        activity.rvComments.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> activity.getString(R.string.message_post_has_been_saved).equals(lastToast()));
        assertTrue(server.store().users.get(me).savedPosts.containsKey(postId));
        assertTrue(activity.post.isFollowFlag());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second tap unsaves, clearing both the server key and the follow flag.
        activity.rvComments.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> activity.getString(R.string.message_post_has_been_unsaved).equals(lastToast()));
        assertFalse(server.store().users.get(me).savedPosts.containsKey(postId));
        assertFalse(activity.post.isFollowFlag());
    }
}
