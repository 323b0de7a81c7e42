/*
 * Exercises the community board's view models and ShareaRepository against the BackendServer, one
 * job per test: the place feed, the nice and save toggles, post details, the user's own posts with
 * delete, and text search. Before each test signIn creates a new user and signs them in at P002.
 * Results are read by polling LiveData or observer lists with await from CommunityPostJobsTest
 * until the asynchronous call has delivered.
 */
package com.velvifen.sharea;

import static com.velvifen.sharea.CommunityPostJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.lifecycle.Observer;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.home_ui.model.SearchShareaPost;
import com.velvifen.sharea.service.model.request.ShareaUsefulReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import app.core.resource.Resource;
import app.home.search.SearchViewModel;
import app.myposts.MyPostsViewModel;
import app.post.feed.ShareaFeedViewModel;
import app.postdetail.PostDetailViewModel;
import app.sharea.data.ShareaRepository;
import app.util.AppUtils;
import retrofit2.HttpException;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * The community board's jobs through the view models of the community screens, against the stand-in
 * backend: the feed of the stored place, a post's details (and the 404 of a hidden one), my posts
 * with delete, and the search of community posts.
 */
@RunWith(AndroidJUnit4.class)
public class CommunityBoardJobsTest {

    /**
     * Static, so it keeps counting across tests and each signIn builds a new mobile: the first
     * gives "09195552000", the next "09195552001".
     */
    private static int nextMobile = 2000;

    private BackendServer backend;
    private int userId;

    @Before
    public void signIn() {
        backend = TestBackend.server();
        userId = backend.createUser("Carla", "Diaz", "0919555" + (nextMobile++), "Secret123!");
        TestBackend.signIn(userId, "P002");
    }

    @Test
    public void theFeedShowsThePostsOfTheStoredPlaceNewestFirst() {
        String older = backend.createCommunityPost(userId, "P002", "Older feed post", null);
        String newer = backend.createCommunityPost(userId, "P002", "Newer feed post", null);
        // The P003 post shows that the feed is limited to the stored place P002.
        backend.createCommunityPost(userId, "P003", "Elsewhere", null);
        ShareaFeedViewModel viewModel = new ShareaFeedViewModel();
        viewModel.refresh();
        await(() -> !viewModel.isLoading);

        List<ShareaPost> posts = viewModel.posts.getValue();
        List<String> ids = new ArrayList<>();
        for (ShareaPost p : posts) ids.add(p.getPostId());
        // Checks relative order, not the whole list: if older were missing, indexOf gives -1 and
        // newer < -1 fails, so both posts must be present with newer first.
        assertTrue(ids.indexOf(newer) >= 0 && ids.indexOf(newer) < ids.indexOf(older));
        for (ShareaPost p : posts) assertEquals("P002", p.getPlaceId());
        // hasMorePosts false means the first page already held every post.
        assertFalse(viewModel.hasMorePosts.getValue());
    }

    @Test
    public void niceAndSaveReachTheServerAndARepeatedNiceIsAConflict() {
        String postId = backend.createCommunityPost(userId, "P002", "Nice and save me", null);
        ShareaRepository repository = ShareaRepository.getInstance();

        // The service is called directly and blocked on, so the nice is on the server before the
        // store is read.
        repository.shareaService.doToggleNiceState(postId, new ShareaUsefulReq("1")).blockingAwait();
        assertTrue(backend.store().posts.get(postId).niceBy.contains(userId));
        try {
            // The identical request again must throw an HttpException; fail runs only if no
            // exception arrives.
            repository.shareaService.doToggleNiceState(postId, new ShareaUsefulReq("1")).blockingAwait();
            fail("a repeated nice is a conflict");
        } catch (HttpException e) {
            // the screens revert the flag on 409
            assertEquals(409, AppUtils.getHttpStatusCode(e));
        }

        // true adds the post to the user's savedPosts and false removes it; each call is awaited
        // before the check.
        repository.doToggleSaveState(postId, true).blockingAwait();
        assertTrue(backend.store().users.get(userId).savedPosts.containsKey(postId));
        repository.doToggleSaveState(postId, false).blockingAwait();
        assertFalse(backend.store().users.get(userId).savedPosts.containsKey(postId));
    }

    @Test
    public void aPostsDetailsAreShownAndAHiddenOneIsNotAvailable() {
        String postId = backend.createCommunityPost(userId, "P002", "Details please", null);
        PostDetailViewModel viewModel = new PostDetailViewModel();
        viewModel.loadPostDetail(postId);
        await(() -> viewModel.postDetailResult.getValue() != null);
        // first of the result pair reports success; second carries the message.
        assertTrue(viewModel.postDetailResult.getValue().first);
        assertEquals("Details please", viewModel.currentPost.getValue().getBody());
        assertEquals(String.valueOf(userId), viewModel.currentPost.getValue().getUserId());

        // After hidePost the load answers 404; a fresh view model is used so the earlier result
        // cannot satisfy the wait.
        backend.hidePost(postId);
        PostDetailViewModel again = new PostDetailViewModel();
        again.loadPostDetail(postId);
        await(() -> again.postDetailResult.getValue() != null);
        // 404: "post not available", reported without a message
        assertFalse(again.postDetailResult.getValue().first);
        assertEquals("", again.postDetailResult.getValue().second);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myPostsAreListedAndOneIsDeleted() {
        String first = backend.createCommunityPost(userId, "P002", "Mine one", null);
        String second = backend.createCommunityPost(userId, "P002", "Mine two", null);
        MyPostsViewModel viewModel = new MyPostsViewModel(ShareaRepository.getInstance());
        List<Resource<List<ShareaPost>>> loads = new ArrayList<>();
        List<Resource<List<ShareaPost>>> updates = new ArrayList<>();
        // These observers collect every emission, so the last element is the newest state and
        // earlier loading states are ignored.
        Observer<Resource<List<ShareaPost>>> loadObserver = loads::add;
        Observer<Resource<List<ShareaPost>>> updateObserver = updates::add;
        viewModel.postsOnRefresh.observeForever(loadObserver);
        viewModel.postUpdates.observeForever(updateObserver);

        viewModel.refreshTrigger.setValue(true);
        // Waits until the newest load is a Success, passing over any loading state emitted before
        // it.
        await(() -> !loads.isEmpty() && loads.get(loads.size() - 1) instanceof Resource.Success);
        List<ShareaPost> posts = ((Resource.Success<List<ShareaPost>>) loads.get(loads.size() - 1)).data;
        assertEquals(2, posts.size());
        assertEquals(second, posts.get(0).getPostId());
        assertFalse(viewModel.canLoadMore);

        // The list is newest first, so posts.get(1) is the older post "first"; putting it on
        // postUpdateTrigger deletes it.
        viewModel.postUpdateTrigger.setValue(posts.get(1));
        await(() -> !updates.isEmpty() && updates.get(updates.size() - 1) instanceof Resource.Success);
        List<ShareaPost> left = ((Resource.Success<List<ShareaPost>>) updates.get(updates.size() - 1)).data;
        assertEquals(1, left.size());
        assertEquals(second, left.get(0).getPostId());
        assertTrue(backend.store().posts.get(first).deleted);

        // Deleting a post that another device already deleted reports the error and keeps the list.
        synchronized (backend.store()) {
            // Marking "second" deleted in the store makes the next delete of it fail on the
            // server.
            backend.store().posts.get(second).deleted = true;
        }
        viewModel.postUpdateTrigger.setValue(left.get(0));
        await(() -> updates.get(updates.size() - 1) instanceof Resource.ErrorState);
        // After the ErrorState the view model's own list still holds the one post.
        assertEquals(1, viewModel.posts.size());
    }

    @Test
    public void searchFindsCommunityPostsByTheirText() {
        backend.createCommunityPost(userId, "P002", "Bicycle for sale, barely used", null);
        backend.createCommunityPost(userId, "P002", "Free books", null);
        SearchViewModel viewModel = new SearchViewModel();
        // The lowercase query matches "Bicycle ..." but not "Free books", so the match does not
        // depend on case.
        viewModel.searchShareas("bicycle");
        await(() -> viewModel.shareas.getValue() != null || viewModel.shareasError.getValue() != null);

        List<SearchShareaPost> hits = viewModel.shareas.getValue();
        assertEquals(1, hits.size());
        assertEquals("Bicycle for sale, barely used", hits.get(0).getBody());
        assertEquals(1, (int) viewModel.shareaTotal.getValue());
        assertFalse(viewModel.shareasHasMore.getValue());
        // shareaOffset is awaited on its own because it can change after shareas is set; one hit
        // gives an offset of 1.
        await(() -> viewModel.shareaOffset == 1);
    }
}
