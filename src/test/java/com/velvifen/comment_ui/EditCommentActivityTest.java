/*
 * Tests the comment edit screen end to end. The test signs in a user, creates a comment by them on
 * the server and launches EditCommentActivity with a matching Comment extra. It checks that Update
 * follows the text, then taps it and compares the server store, the activity's result and the
 * toast.
 */
package com.velvifen.comment_ui;

import static com.velvifen.bulletinboard.BoardTestSupport.homePlace;
import static com.velvifen.bulletinboard.BoardTestSupport.lastToast;
import static com.velvifen.bulletinboard.BoardTestSupport.signedInUser;
import static com.velvifen.bulletinboard.BoardTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.comment_ui.ui.editcomment.EditCommentActivity;
import com.velvifen.core_lib.models.Comment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * The comment menu's "edit" opens EditCommentActivity with the comment; Update is enabled only for a
 * non-blank body, and sends the new body to the server, which then holds it; the screen returns the comment.
 */
@RunWith(AndroidJUnit4.class)
public class EditCommentActivityTest {

    @Test
    public void editOwnComment() {
        BackendServer server = TestBackend.server();
        int me = signedInUser("Lena", "Ortiz");
        String postId = server.createBulletinPost(homePlace(), "Traffic", "Road works", "Lane closed", "City", false, 0);
        String commentId = server.createComment(me, postId, null, "first words");

        // The screen edits the Comment in the intent, not the server's record, so its id and post
        // id must match what the server created.
        Comment comment = new Comment();
        comment.setCommentId(commentId);
        comment.setPostId(postId);
        comment.setUserId(String.valueOf(me));
        comment.setFname("Lena");
        comment.setLname("Ortiz");
        comment.setCommentBody("first words");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditCommentActivity.class)
                .putExtra("bundle_comment", comment)
                .putExtra("intent_screen_type", "type_bulletin");
        ActivityController<EditCommentActivity> controller = Robolectric.buildActivity(EditCommentActivity.class, intent).setup();
        EditCommentActivity activity = controller.get();

        assertEquals("first words", activity.etComment.getText().toString());
        // Update reacts to each text change: whitespace alone disables it, checked at once without
        // running the looper.
        activity.etComment.setText("   ");
        assertFalse(activity.btnUpdate.isEnabled());
        activity.etComment.setText("better words");
        assertTrue(activity.btnUpdate.isEnabled());

        activity.btnUpdate.performClick();
        // The screen finishes once the server has answered, so the store and the result are read
        // only after that.
        waitUntil(activity::isFinishing);

        assertEquals("better words", server.store().comments.get(commentId).body);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the edited Comment back under the same extra key.
        Comment returned = (Comment) shadowOf(activity).getResultIntent().getSerializableExtra("bundle_comment");
        assertEquals("better words", returned.getCommentBody());
        assertEquals(activity.getString(com.velvifen.kapp.R.string.edit_comment_success_message), lastToast());
    }
}
