/*
 * Drives CommunityPostViewModel against the BackendServer. Each test signs in a new user at P001,
 * starts one call, waits on updatedPost, timestamp or errorMessage, and compares the view model's
 * values with the stored Store.Post. The photo test wires the screen's LiveData chain by hand:
 * uploadMedia yields a pre-signed slot, which feeds uploadMediaToS3Accelerator; the resulting
 * fileUrl feeds createPostWithMedia, and the post ends up holding that URL.
 */
package com.velvifen.sharea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.core_lib.models.ShareaPost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.post.upload.CommunityPostViewModel;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;
import testsupport.Idle;

/**
 * The create/edit community post screen's view model against the stand-in backend: a text
 * post, a post with a photo (pre-signed slot, PUT of the bytes, post with the file URL) and an edit.
 */
@RunWith(AndroidJUnit4.class)
public class CommunityPostJobsTest {

    /**
     * Static, so it keeps rising across tests: "0917555" + 1000 gives "09175551000", and the extra
     * user in someoneElsesPostCannotBeEdited takes the next value with the "0918555" prefix.
     */
    private static int nextMobile = 1000;

    private BackendServer backend;
    private int userId;

    @Before
    public void signIn() {
        backend = TestBackend.server();
        userId = backend.createUser("Ana", "Reyes", "0917555" + (nextMobile++), "Secret123!");
        TestBackend.signIn(userId, "P001");
    }

    /**
     * Package-visible so CommunityBoardJobsTest can reuse it; it only forwards to Idle.waitFor.
     */
    static void await(BooleanSupplier done) {
        Idle.waitFor(done);
    }

    @Test
    public void aTextPostIsSentForThePlace() {
        CommunityPostViewModel viewModel = new CommunityPostViewModel();
        viewModel.createPost("Lost cat near the park", "P001");
        // Waits for either outcome, so a failure shows up as a failed errorMessage assertion
        // rather than a wait that never ends.
        await(() -> viewModel.updatedPost.getValue() != null || viewModel.errorMessage.getValue() != null);

        assertNull(viewModel.errorMessage.getValue());
        ShareaPost post = viewModel.updatedPost.getValue();
        assertEquals("Lost cat near the park", post.getBody());
        assertEquals(String.valueOf(userId), post.getUserId());
        Store.Post stored = backend.store().posts.get(post.getPostId());
        assertTrue(stored.community);
        assertEquals("Lost cat near the park", stored.body);
        assertEquals("P001", stored.placeId);
        assertEquals(userId, stored.authorId);
        // loading must be back to false once the post has arrived.
        assertFalse(viewModel.loading.getValue());
    }

    @Test
    public void aPhotoIsUploadedThenPostedWithItsUrl() throws IOException {
        Context context = ApplicationProvider.getApplicationContext();
        // A fixed name in the app's cache directory; the content is a short fixed byte array
        // compared byte for byte after the upload.
        File photo = new File(context.getCacheDir(), "sharea_community_photo_temp.jpeg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, 5, (byte) 0xFF, (byte) 0xD9};
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        CommunityPostViewModel viewModel = new CommunityPostViewModel();
        // The screen's chain: presignedMedia -> uploadMediaToS3Accelerator -> fileUrl -> createPostWithMedia
        viewModel.presignedMedia.observeForever(viewModel::uploadMediaToS3Accelerator);
        viewModel.fileUrl.observeForever(url -> viewModel.createPostWithMedia("Garage sale", "P001", url));

        viewModel.uploadMedia(photo);
        await(() -> viewModel.updatedPost.getValue() != null || viewModel.errorMessage.getValue() != null);

        assertNull(viewModel.errorMessage.getValue());
        String fileUrl = viewModel.fileUrl.getValue();
        // The bytes stored under fileUrl must equal those written, so the PUT sent the file
        // unchanged.
        assertArrayEquals(bytes, backend.uploadedBytes(fileUrl));
        ShareaPost post = viewModel.updatedPost.getValue();
        assertEquals(fileUrl, post.getMediaList().get(0).getUrl());
        Store.Post stored = backend.store().posts.get(post.getPostId());
        assertEquals("Garage sale", stored.body);
        assertEquals(fileUrl, stored.mediaUrl);
    }

    @Test
    public void anEditChangesTheTextOnTheServer() {
        String postId = backend.createCommunityPost(userId, "P001", "Fresh bread at 7", null);
        CommunityPostViewModel viewModel = new CommunityPostViewModel();
        viewModel.updatePost(postId, "Fresh bread at 8");
        // An edit reports through timestamp rather than updatedPost, so the wait watches
        // timestamp.
        await(() -> viewModel.timestamp.getValue() != null || viewModel.errorMessage.getValue() != null);

        assertNull(viewModel.errorMessage.getValue());
        Store.Post stored = backend.store().posts.get(postId);
        assertEquals("Fresh bread at 8", stored.body);
        assertTrue(stored.edited);
        // The emitted timestamp must equal the one the server stored with the edit.
        assertEquals(stored.timestamp, (long) viewModel.timestamp.getValue());
    }

    @Test
    public void someoneElsesPostCannotBeEdited() {
        int other = backend.createUser("Ben", "Cruz", "0918555" + (nextMobile++), "Secret123!");
        // The other user is given place P001 before posting there.
        backend.addPlace(other, "P001");
        String postId = backend.createCommunityPost(other, "P001", "Not yours", null);
        CommunityPostViewModel viewModel = new CommunityPostViewModel();
        viewModel.updatePost(postId, "Changed");
        await(() -> viewModel.errorMessage.getValue() != null);

        assertEquals("You can only change your own posts.", viewModel.errorMessage.getValue());
        // The body is still the original, so the refused edit changed nothing on the server.
        assertEquals("Not yours", backend.store().posts.get(postId).body);
        // Only checks that loading has been set at all, not to which value.
        assertNotNull(viewModel.loading.getValue());
    }
}
