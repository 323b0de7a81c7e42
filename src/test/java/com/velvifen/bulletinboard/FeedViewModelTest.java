package com.velvifen.bulletinboard;

import static com.velvifen.bulletinboard.BoardTestSupport.homePlace;
import static com.velvifen.bulletinboard.BoardTestSupport.signedInUser;
import static com.velvifen.bulletinboard.BoardTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.bulletinboard.service.repository.BulletinBoardRepository;
import com.velvifen.core_lib.models.Post;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import feed.FeedViewModel;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * The data path of one feed tab (the screen itself: CategoryTabsFragmentTest): FeedViewModel loads a
 * category page of 35 newest first from the server, keeps it in Room under that tab, and the next page
 * continues from the last post's timestamp without repeating it.
 */
@RunWith(AndroidJUnit4.class)
public class FeedViewModelTest {

    @Test
    public void firstPageIsCachedAndNextPageContinues() {
        BackendServer server = TestBackend.server();
        signedInUser("Tess", "Lim");
        List<String> created = new ArrayList<>();
        for (int i = 0; i < 40; i++)
            created.add(server.createBulletinPost(homePlace(), "Pets", "Lost cat " + i, "Grey, answers to " + i, "Shelter", false, 0));
        server.createBulletinPost(homePlace(), "Weather", "Rain", "Bring umbrellas", "Station", false, 0);

        FeedViewModel model = new FeedViewModel();
        model.loadFeed("Pets");
        waitUntil(() -> !model.loading);
        List<String> firstPage = ids(model.posts.getValue());
        assertEquals(35, firstPage.size());
        assertEquals(created.get(39), firstPage.get(0));
        assertEquals(created.get(5), firstPage.get(34));
        List<String> cached = ids(BulletinBoardRepository.createFeedRepository().kappDatabase.getPostDao().getPostsByDbCategory("Pets").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet());
        // the repository is a process-wide singleton: it keeps the database of the first Application of this
        // test sandbox, so the cache is read through it
        assertEquals(firstPage, cached);

        model.loadFeed("Pets");
        waitUntil(() -> !model.loading);
        List<String> all = ids(model.posts.getValue());
        assertEquals(40, all.size());
        assertEquals(created.get(0), all.get(39));
    }

    private static List<String> ids(List<Post> posts) {
        return posts.stream().map(Post::getPostId).collect(Collectors.toList());
    }
}
