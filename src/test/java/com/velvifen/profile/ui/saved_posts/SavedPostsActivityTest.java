package com.velvifen.profile.ui.saved_posts;

import static org.junit.Assert.assertEquals;
import static testsupport.Idle.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;


import app.util.AppUtils;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * The saved-posts screen lists what the server holds as saved for the user (newest save
 * first) with each post's text, unsaving a row removes it on the server, and tapping a row opens the post.
 */
@RunWith(AndroidJUnit4.class)
public class SavedPostsActivityTest {

    @Test
    public void listsUnsavesAndOpensSavedPosts() throws Exception {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Saved", "Reader", "09170000601", "Secret#601");
        TestBackend.signIn(userId, "P001");
        String bulletin = backend.createBulletinPost("P001", "news", "Water interruption", "From 9 to 5.", "City", false, 0);
        String community = backend.createCommunityPost(userId, "P001", "Lost cat near the park", null);
        Store.User user = backend.store().users.get(userId);
        synchronized (backend.store()) {
            user.savedPosts.put(bulletin, 1000L);
            user.savedPosts.put(community, 2000L);
        }
        AppUtils.putBooleanPreference("key_saved_posts_announcement", true);

        SavedPostsActivity activity = Robolectric.buildActivity(SavedPostsActivity.class).setup().get();
        waitFor(() -> activity.adapter.dataSet.size() == 2);

        assertEquals(community, activity.adapter.dataSet.get(0).getPostId());
        assertEquals(bulletin, activity.adapter.dataSet.get(1).getPostId());
        assertEquals(View.VISIBLE, activity.viewBinding.rvSavedPosts.getVisibility());
        assertEquals(View.GONE, activity.viewBinding.containerNoSavedPosts.getVisibility());
        View communityRow = activity.viewBinding.rvSavedPosts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lost cat near the park",
                ((TextView) communityRow.findViewById(app.profile.R.id.tv_post_body)).getText().toString());
        // the author's avatar badge holds the initials
        assertEquals("SR", ((TextView) communityRow.findViewById(app.profile.R.id.tv_avatar)).getText().toString());

        // Unsave the bulletin post (row 1): the server no longer holds it as saved.
        activity.onSaveToggled(1, true);
        waitFor(() -> !user.savedPosts.containsKey(bulletin));
        assertFalse(activity.adapter.dataSet.get(1).getSavedFlag());
        assertTrue(user.savedPosts.containsKey(community));

        // Tap the community post: the post's screen is started with its id.
        String details = "com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity";
        activity.onPostAction(2, community, String.valueOf(userId), true);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(details, started.getComponent().getClassName());
        assertEquals(community, started.getStringExtra("key_post_id"));
    }
}
