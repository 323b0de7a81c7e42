/*
 * Robolectric tests of the replies screen of one comment against the test backend. open() seeds a
 * post, a comment by a second user, a reply by the signed-in user and any later replies, then
 * launches FullCommentActivity and waits for that reply to show. model() reaches the screen's own
 * RepliesViewModel, and listsServerReplies() checks that the model and the list match the server
 * after each action. open() sets the server and commentId fields that the other helpers read, so
 * it must run first.
 */
package com.velvifen.comment_ui;

import static com.velvifen.bulletinboard.BoardTestSupport.homePlace;
import static com.velvifen.bulletinboard.BoardTestSupport.lastToast;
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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.android.material.textfield.TextInputEditText;
import com.velvifen.comment_ui.ui.fullcomments.FullCommentActivity;
import com.velvifen.core_lib.models.Comment;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import app.comment.replies.RepliesViewModel;
import app.ui.dialog.BottomSheetMenu;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * "view replies" on a comment opens FullCommentActivity, which shows the comment and its replies
 * from the server; a reply typed in the box is sent (a blank one is not); one's own reply is deleted through
 * the overflow sheet and the confirm dialog. After each, the list holds the server's replies, each once.
 */
@RunWith(AndroidJUnit4.class)
public class FullCommentActivityTest {

    private BackendServer server;
    private String commentId;

    /**
     * me's reply is created before laterReplies, so it is the first reply on the server; with no
     * extra replies it is the only one.
     */
    private FullCommentActivity open(int me, String... laterReplies) {
        server = TestBackend.server();
        int other = server.createUser("Ravi", "Shah", "0918" + (System.nanoTime() % 10_000_000), "secret123");
        String postId = server.createBulletinPost(homePlace(), "Events", "Fair", "Saturday fair", "Town hall", false, 0);
        commentId = server.createComment(other, postId, null, "Who is going?");
        server.createComment(me, postId, commentId, "I am");
        for (String reply : laterReplies) server.createComment(other, postId, commentId, reply);
        // The extra carries only the two ids; the comment's text, asserted later, comes from the
        // server.
        Comment comment = new Comment();
        comment.setCommentId(commentId);
        comment.setPostId(postId);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FullCommentActivity.class)
                .putExtra("bundle_comment", comment)
                .putExtra("intent_screen_type", "type_bulletin")
                .putExtra("key_entrypoint_comment", "entrypoint_comment_list");
        FullCommentActivity activity = Robolectric.buildActivity(FullCommentActivity.class, intent).setup().get();
        waitUntil(() -> shows(activity.findViewById(R.id.rv_comments), "I am"));
        return activity;
    }

    /**
     * ViewModelProvider on the activity returns the instance scoped to it, the same one the screen
     * uses.
     */
    private static RepliesViewModel model(FullCommentActivity activity) {
        return new ViewModelProvider(activity).get(RepliesViewModel.class);
    }

    @Test
    public void viewRepliesAndReply() {
        int me = signedInUser("Mia", "Cruz");
        FullCommentActivity activity = open(me);
        assertTrue(shows(activity.findViewById(R.id.rv_comments), "Who is going?"));

        TextInputEditText box = activity.findViewById(R.id.et_comment);
        View send = activity.findViewById(com.google.android.material.R.id.text_input_end_icon);
        box.setText("   ");
        send.performClick();
        // A blank reply is not sent: the server and the model still hold the 1 reply that open()
        // made.
        assertEquals(1, server.store().comments.get(commentId).replies.size());
        assertEquals(1, model(activity).replies.getValue().size());

        box.setText("Me too");
        send.performClick();
        // The success toast marks the send's return before the store is read.
        waitUntil(() -> activity.getString(R.string.add_reply_success_message).equals(lastToast()));
        Store.Comment parent = server.store().comments.get(commentId);
        assertEquals(2, parent.replies.size());
        assertEquals("Me too", parent.replies.get(1).body);
        assertEquals(me, parent.replies.get(1).authorId);
        waitUntil(() -> shows(activity.findViewById(R.id.rv_comments), "Me too"));
        listsServerReplies(activity);
    }

    @Test
    public void deleteOwnReply() {
        int me = signedInUser("Noor", "Ali");
        FullCommentActivity activity = open(me, "Count me in");
        Comment mine = model(activity).replies.getValue().get(0);

        // Opens the reply's overflow sheet directly, selects delete through its listener, then
        // confirms the dialog.
        activity.onOverflowClick(mine);
        BottomSheetMenu<?> sheet = (BottomSheetMenu<?>) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        for (MenuItem item : sheet.adapter.menuItems)
            if (item.getItemId() == R.id.action_delete) sheet.adapter.listener.onMenuItemSelected(item);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> activity.getString(R.string.delete_reply_success_message).equals(lastToast()));
        // The server keeps the deleted reply in place, flagged deleted.
        assertTrue(server.store().comments.get(commentId).replies.get(0).deleted);
        waitUntil(() -> !shows(activity.findViewById(R.id.rv_comments), "I am"));
        assertFalse(model(activity).replies.getValue().contains(mine));
        listsServerReplies(activity);
    }

    /** Once the screen's reload is back, it lists the server's live replies in order, each shown once. */
    private void listsServerReplies(FullCommentActivity activity) {
        // isLoading going false marks the reload's return; the idle then runs the main-looper
        // tasks due within 100 ms before the list is read.
        waitUntil(() -> !model(activity).isLoading.getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> onServer = server.store().comments.get(commentId).replies.stream().filter(r -> !r.deleted)
                .map(r -> r.body).collect(Collectors.toList());
        assertEquals(onServer, model(activity).replies.getValue().stream().map(Comment::getCommentBody)
                .collect(Collectors.toList()));
        String shown = texts(activity.findViewById(R.id.rv_comments));
        for (String body : onServer) assertEquals(shown, 1, shown.split(Pattern.quote("[" + body + "]"), -1).length - 1);
    }
}
