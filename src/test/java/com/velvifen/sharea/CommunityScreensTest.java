/*
 * Drives the community screens under Robolectric against the backend from TestBackend, which each
 * test shares: @Before signs in a fresh user at place P004, each test starts a screen with the
 * extras it reads, acts on the screen's public fields, and then checks both the activity's result
 * and the backend's store. screen() resolves activity classes by name, field() reads public fields
 * reflectively, start() builds and idles an activity, and ownPost() rebuilds a stored post as the
 * edit and detail screens receive it. Backend calls finish off the main thread, so each check
 * waits through await or Idle.advanceUntil.
 */
package com.velvifen.sharea;

import static com.velvifen.bulletinboard.BoardTestSupport.replyAuthorName;
import static com.velvifen.sharea.CommunityPostJobsTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.sharea.ui.feed.ShareaFeedAdapter;
import com.velvifen.sharea.ui.feed.ShareaFragment;
import com.velvifen.profile.ui.profile_dialog.UserProfileDialogLauncher;
import com.velvifen.ui_lib.ui.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import app.home.search.SearchViewModel;
import app.postdetail.PostDetailViewModel;
import app.ui.dialog.BottomSheetMenu;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.Idle;
import testsupport.TestBackend;

/**
 * The community jobs on the screens themselves, started with the extras the program starts them
 * with. The screens are looked up by name: a build that doesn't hold a screen yet (it waits for
 * another issue's classes) skips its test.
 */
@RunWith(AndroidJUnit4.class)
@SuppressWarnings("unchecked")
public class CommunityScreensTest {

    /**
     * Fully qualified class names, resolved only by reflection through screen() or Class.forName.
     */
    private static final String CREATE_EDIT = "com.velvifen.sharea.ui.create_edit_post.CreateEditCommunityPostActivity";
    private static final String DETAILS = "com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity";
    private static final String MY_POSTS = "com.velvifen.sharea.ui.my_posts.MyPostsActivity";
    private static final String FEED = "com.velvifen.sharea.ui.feed.ShareaFragment";
    private static final String SEARCH = "com.velvifen.home_ui.ui.searchpost.SearchPostActivity";

    /**
     * Static and raised on every createUser call here, so users made while this class is loaded
     * get different mobile numbers: 09205553000, then 09205553001.
     */
    private static int nextMobile = 3000;

    private BackendServer backend;
    private int userId;

    @Before
    public void signIn() {
        // server() starts the backend on its first call and returns the same instance afterwards.
        backend = TestBackend.server();
        userId = backend.createUser("Dina", "Santos", "0920555" + (nextMobile++), "Secret123!");
        // Home place P004 is the place most tests post to, and the one the create screen sends
        // back as selected_loc_id.
        TestBackend.signIn(userId, "P004");
    }

    /**
     * A missing class fails the test with an AssertionError naming it; asSubclass throws
     * ClassCastException for a class that is not an Activity.
     */
    private static Class<? extends Activity> screen(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("not in the build: " + name, e);
        }
    }

    /**
     * getField sees only public fields, declared or inherited, so a private or absent field ends
     * in an AssertionError wrapping NoSuchFieldException.
     */
    private static Object field(Object owner, String name) {
        try {
            return owner.getClass().getField(name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The extras are copied into an explicit Intent; setup() runs the activity through create,
     * start and resume, and idling the main looper then runs the work those steps posted.
     */
    private static Activity start(String name, Intent extras) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen(name)).putExtras(extras);
        Activity activity = Robolectric.buildActivity(screen(name), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The postId must be in the store, else stored is null and the next read throws; the author is
     * always the signed-in user and the media list is empty.
     */
    private ShareaPost ownPost(String postId) {
        Store.Post stored = backend.store().posts.get(postId);
        ShareaPost post = new ShareaPost();
        post.setPostId(postId);
        post.setBody(stored.body);
        post.setUserId(String.valueOf(userId));
        post.setPlaceId(stored.placeId);
        post.setLocation(backend.store().places.get(stored.placeId).name);
        post.setTimestamp(stored.timestamp);
        post.setMediaList(new ArrayList<>());
        return post;
    }

    @Test
    public void postStaysDisabledForEmptyTextAndATextPostIsSent() {
        // bundle_is_create_post true opens the screen for a new post, with no post extra.
        Activity activity = start(CREATE_EDIT, new Intent().putExtra("bundle_is_create_post", true));
        MenuItem post = (MenuItem) field(activity, "postMenuItem");
        EditText text = (EditText) field(activity, "etPost");
        assertFalse(post.isEnabled());
        // Three spaces count as empty text, so the item stays disabled.
        text.setText("   ");
        assertFalse(post.isEnabled());

        text.setText("Street party on Saturday");
        assertTrue(post.isEnabled());
        // The item is handed straight to onOptionsItemSelected, skipping the toolbar.
        activity.onOptionsItemSelected(post);
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // P004 here comes from the signIn in @Before, not from anything typed on the screen.
        assertEquals("P004", result.getStringExtra("selected_loc_id"));
        ShareaPost sent = (ShareaPost) result.getSerializableExtra("bundle_sharea_post");
        // The id in the returned post is looked up in the store, so the check fails if the screen
        // returns a post the server never saved.
        Store.Post stored = backend.store().posts.get(sent.getPostId());
        assertEquals("Street party on Saturday", stored.body);
        assertEquals("P004", stored.placeId);
        assertEquals(userId, stored.authorId);
    }

    @Test
    public void theFeedTabShowsThePostsOfTheStoredPlace() throws ReflectiveOperationException {
        Class<?> feed = Class.forName(FEED);
        String postId = backend.createCommunityPost(userId, "P004", "Feed tab post", null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = (Fragment) feed.getConstructor().newInstance();
        // commitNow attaches the fragment before returning, so its views and adapter field exist
        // when read below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Object adapter = field(fragment, "shareaFeedAdapter");
        // The adapter's list fills asynchronously, so the test polls until it is non-empty.
        await(() -> !((java.util.List<?>) field(adapter, "posts")).isEmpty());
        java.util.List<ShareaPost> shown = (java.util.List<ShareaPost>) field(adapter, "posts");

        // The post just made must come first, ahead of any other P004 posts the shared backend
        // holds from earlier tests, and every row must belong to P004.
        assertEquals(postId, shown.get(0).getPostId());
        for (ShareaPost p : shown) assertEquals("P004", p.getPlaceId());
    }

    /**
     * Scans adapter positions, maps each to a post index with toPostPosition, and returns the
     * holder showing postId; findViewHolderForAdapterPosition gives null for rows not laid out, so
     * null means no bound row shows the post.
     */
    private static ShareaFeedAdapter.ShareaFeedViewHolder rowOf(ShareaFragment feed, String postId) {
        ShareaFeedAdapter adapter = feed.shareaFeedAdapter;
        for (int p = 0; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder row = feed.rvShareaFeed.findViewHolderForAdapterPosition(p);
            if (row instanceof ShareaFeedAdapter.ShareaFeedViewHolder
                    && adapter.posts.get(adapter.toPostPosition(p)).getPostId().equals(postId))
                return (ShareaFeedAdapter.ShareaFeedViewHolder) row;
        }
        return null;
    }

    /**
     * Checks that a recycled row holder, once bound to a text post, drops the retry and loader
     * views it showed for a failed photo.
     */
    @Test
    public void aRowWhosePhotoFailedShowsNoRetryOnceItShowsATextPost() {
        // A separate place, P010, keeps this feed free of the P004 posts other tests make.
        TestBackend.signIn(userId, "P010");
        String text = backend.createCommunityPost(userId, "P010", "Bake sale on Sunday", null);
        // The media URL names a file the server does not hold, so the photo load fails and the row
        // shows its retry view.
        String photo = backend.createCommunityPost(userId, "P010", "Our new mural", backend.baseUrl() + "files/missing.jpg");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareaFragment feed = new ShareaFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // advanceUntil also moves the looper clock in 50 ms steps, letting delayed load and
        // failure callbacks run; the first check avoids calling methods on a null row.
        Idle.advanceUntil(() -> rowOf(feed, photo) != null && rowOf(feed, photo).llRetry.getVisibility() == View.VISIBLE);
        // The holder object itself is kept so it can be inspected after the refresh rebinds it to
        // another post.
        ShareaFeedAdapter.ShareaFeedViewHolder failed = rowOf(feed, photo);

        // the photo post is taken down and a text post comes; a pull to refresh binds the rows again
        backend.hidePost(photo);
        String newer = backend.createCommunityPost(userId, "P010", "Lost cat", null);
        feed.onRefresh();
        // Waits until the kept holder still sits at an adapter position and the new text post
        // heads the list, which shows the refresh has rebound the rows.
        Idle.advanceUntil(() -> failed.getAdapterPosition() != RecyclerView.NO_POSITION
                && newer.equals(feed.shareaFeedAdapter.posts.get(0).getPostId()));
        String shown = feed.shareaFeedAdapter.posts.get(feed.shareaFeedAdapter.toPostPosition(failed.getAdapterPosition())).getPostId();
        // Which text post the holder now shows depends on how the rows shift after the refresh, so
        // either is accepted.
        assertTrue(shown.equals(text) || shown.equals(newer));
        assertEquals(View.GONE, failed.llRetry.getVisibility());
        assertEquals(View.GONE, failed.ivPhotoLoader.getVisibility());
    }

    /** A gallery app's provider: its photos are content:// Uris with a type and no file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Served for every Uri by openFile; the upload tests compare the stored bytes with this
         * array exactly.
         */
        static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 9, 8, 7, (byte) 0xFF, (byte) 0xD9};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri has the same type, and its path ends in a bare number, so the type is the
            // only hint of the file format.
            return "image/jpeg";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File photo = new File(getContext().getCacheDir(), "gallery-" + uri.getLastPathSegment());
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(PHOTO);
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so a write failure is rethrown as
                // one with the same message.
                throw new FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedPhotoIsUploadedAndPosted() throws Exception {
        Activity activity = start(CREATE_EDIT, new Intent().putExtra("bundle_is_create_post", true));
        // The gallery answers the pick with a content:// Uri that has no file path.
        Robolectric.setupContentProvider(Gallery.class, "gallery.example");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(com.velvifen.kapp.R.id.iv_gallery).performClick();
        // receiveResult hands the activity a result for the pick intent it just started, as if the
        // picker had returned this Uri.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.example/photos/17")));
        ((EditText) field(activity, "etPost")).setText("Sunset from the bridge");
        activity.onOptionsItemSelected((MenuItem) field(activity, "postMenuItem"));
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ShareaPost sent = (ShareaPost) shadowOf(activity).getResultIntent().getSerializableExtra("bundle_sharea_post");
        Store.Post stored = backend.store().posts.get(sent.getPostId());
        assertEquals("Sunset from the bridge", stored.body);
        assertNotNull(stored.mediaUrl);
        // The Uri carried no extension, so a .jpg name on the stored media shows the type was
        // taken from the provider; the URL is the failure message.
        assertTrue(stored.mediaUrl, stored.mediaUrl.endsWith(".jpg"));
        // The bytes uploaded must equal Gallery.PHOTO byte for byte.
        assertArrayEquals(Gallery.PHOTO, backend.uploadedBytes(stored.mediaUrl));
    }

    @Test
    public void anEditedTextIsSaved() {
        String postId = backend.createCommunityPost(userId, "P004", "Yard sale at 9", null);
        Activity activity = start(CREATE_EDIT, new Intent().putExtra("bundle_is_create_post", false)
                .putExtra("bundle_sharea_post", ownPost(postId)));
        MenuItem update = (MenuItem) field(activity, "postMenuItem");
        EditText text = (EditText) field(activity, "etPost");
        assertEquals("Yard sale at 9", text.getText().toString());
        // Unchanged text keeps the update item disabled.
        assertFalse(update.isEnabled());

        text.setText("Yard sale at 10");
        assertTrue(update.isEnabled());
        activity.onOptionsItemSelected(update);
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ShareaPost edited = (ShareaPost) shadowOf(activity).getResultIntent().getSerializableExtra("bundle_sharea_post");
        assertEquals("Yard sale at 10", edited.getBody());
        // The edit must reach both the returned post and the stored record under the same id.
        assertEquals("Yard sale at 10", backend.store().posts.get(postId).body);
    }

    @Test
    public void aPhotoAddedToATextPostIsSaved() {
        String postId = backend.createCommunityPost(userId, "P004", "Garden tools to lend", null);
        ShareaPost textPost = ownPost(postId);
        textPost.setMediaList(null); // as a text post created in the app comes back
        Activity activity = start(CREATE_EDIT, new Intent().putExtra("bundle_is_create_post", false)
                .putExtra("bundle_sharea_post", textPost));
        Robolectric.setupContentProvider(Gallery.class, "gallery.example");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(com.velvifen.kapp.R.id.iv_gallery).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.example/photos/18")));
        // Only a photo is added and the text is untouched, yet selecting the item must still save.
        activity.onOptionsItemSelected((MenuItem) field(activity, "postMenuItem"));
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Store.Post stored = backend.store().posts.get(postId);
        // The body stays as it was while the stored media URL is filled in.
        assertEquals("Garden tools to lend", stored.body);
        assertNotNull(stored.mediaUrl);
        assertArrayEquals(Gallery.PHOTO, backend.uploadedBytes(stored.mediaUrl));
    }

    @Test
    public void thePostIsShownAndAHiddenOneIsNotAvailable() {
        String postId = backend.createCommunityPost(userId, "P004", "Water interruption tomorrow", null);
        int neighbour = backend.createUser("Nico", "Reyes", "0920555" + (nextMobile++), "Secret123!");
        // The inner call returns the new comment's id, which becomes the parent of the neighbour's
        // reply.
        backend.createComment(neighbour, postId, backend.createComment(userId, postId, null, "Which streets?"), "Ours too");
        Activity activity = start(DETAILS, new Intent().putExtra("key_obj_post", ownPost(postId)));
        PostDetailViewModel viewModel = (PostDetailViewModel) field(activity, "viewModel");
        await(() -> viewModel.postDetailResult.getValue() != null);
        // postDetailResult holds a pair whose first value is true when the post loaded.
        assertTrue(viewModel.postDetailResult.getValue().first);
        assertEquals("Water interruption tomorrow", viewModel.currentPost.getValue().getBody());

        // a tap on the name of the reply under a comment opens its author's profile
        View comments = (View) field(activity, "rvComments");
        // replyAuthorName finds the author-name view of the reply with that text once the comment
        // list has bound it.
        await(() -> replyAuthorName(comments, "Ours too") != null);
        replyAuthorName(comments, "Ours too").performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileDialogLauncher.class.getName(), profile.getComponent().getClassName());
        assertEquals("Nico", ((Contact) profile.getSerializableExtra("bundle_contact")).getFirstName());

        // a comment typed in the field goes out through the field's send icon
        ((EditText) field(activity, "etComment")).setText("Is it all day?");
        // The send icon is the TextInputLayout's end icon, found by the Material library's id
        // rather than an app id.
        View send = ((View) field(activity, "tilComment")).findViewById(com.google.android.material.R.id.text_input_end_icon);
        // isShown requires the icon and all its parents to be visible once text is typed.
        assertTrue(send.isShown());
        send.performClick();
        await(() -> backend.store().posts.get(postId).comments.stream().anyMatch(c -> "Is it all day?".equals(c.body)));

        // The same extra now opens a post the backend hides, so the second screen must show its
        // unavailable state.
        backend.hidePost(postId);
        Activity again = start(DETAILS, new Intent().putExtra("key_obj_post", ownPost(postId)));
        PostDetailViewModel viewModel2 = (PostDetailViewModel) field(again, "viewModel");
        await(() -> viewModel2.postDetailResult.getValue() != null);
        assertEquals(View.VISIBLE, ((View) field(again, "llPostUnavailable")).getVisibility());
        // The error title must be exactly the app's label_post_not_available string.
        assertEquals(again.getString(com.velvifen.kapp.R.string.label_post_not_available),
                ((TextView) field(again, "tvErrorTitle")).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myPostsAreListedAndOneIsDeletedFromItsMenu() {
        String older = backend.createCommunityPost(userId, "P004", "My older post", null);
        String newer = backend.createCommunityPost(userId, "P004", "My newer post", null);
        Activity activity = start(MY_POSTS, new Intent());
        RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) field(activity, "adapter");
        // A fresh user is signed in for each test, so exactly these two posts are expected.
        await(() -> adapter.getItemCount() == 2);

        java.util.List<ShareaPost> rows = (java.util.List<ShareaPost>) field(adapter, "items");
        // The newer post is listed first.
        assertEquals(newer, rows.get(0).getPostId());
        BottomSheetMenu<ShareaPost> menu = (BottomSheetMenu<ShareaPost>) field(activity, "bottomMenuDialog");
        // The menu acts on its payload, set here to the older post in place of a long-press.
        menu.payload = rows.get(1);
        menu.adapter.listener.onMenuItemSelected(menu.adapter.menuItems.get(1)); // delete
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // The positive button confirms the delete; the row count then drops to one.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> adapter.getItemCount() == 1);

        assertTrue(backend.store().posts.get(older).deleted);
        // The store marks the older post deleted, and the remaining row is the newer one.
        assertEquals(newer, rows.get(0).getPostId());
    }
    @Test
    public void theCommunityTabFindsPostsByTheirText() {
        backend.createCommunityPost(userId, "P004", "Puppies for adoption", null);
        backend.createCommunityPost(userId, "P004", "Lost keys", null);
        Activity activity = start(SEARCH, new Intent().putExtra("key_search_category", 1));
        SearchView searchView = (SearchView) field(activity, "searchView");
        // Lower-case input must still match "Puppies for adoption".
        searchView.getEdittext().setText("puppies");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the 1 s debounce
        RecyclerView.Adapter<?> results = (RecyclerView.Adapter<?>) field(activity, "shareaAdapter");
        await(() -> results.getItemCount() > 0);

        // "Lost keys" does not match, so exactly one result remains.
        assertEquals(1, results.getItemCount());
        SearchViewModel viewModel = (SearchViewModel) field(activity, "viewModel");
        assertEquals("Puppies for adoption", viewModel.shareas.getValue().get(0).getBody());
        // The result-count label must include the number 1.
        assertTrue(((TextView) field(activity, "tvResultCount")).getText().toString().contains("1"));
    }
}
