package com.velvifen.bulletinboard;

import static com.velvifen.bulletinboard.BoardTestSupport.homePlace;
import static com.velvifen.bulletinboard.BoardTestSupport.shows;
import static com.velvifen.bulletinboard.BoardTestSupport.signedInUser;
import static com.velvifen.bulletinboard.BoardTestSupport.texts;
import static com.velvifen.bulletinboard.BoardTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.velvifen.bulletinboard.ui.feed.FeedFragment;
import com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity;
import com.velvifen.dashboard.ui.DashboardActivity;
import com.velvifen.home_ui.ui.home.HomeFragment;
import com.velvifen.kapp.Launcher;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.bulletin.category.CategoryTabsFragment;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * J15: the bulletin board, page 0 of the home tab of the dashboard. It keeps one feed per category,
 * shows "All" first with the newest posts of the user's place, loads the next page by timestamp when the
 * list is scrolled to its end, and a category chosen with the home chips shows only its own posts.
 */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w411dp-h2000dp")
public class CategoryTabsFragmentTest {

    @Test
    public void allFirstThenPagingThenOneCategory() {
        BackendServer server = TestBackend.server();
        signedInUser("Rosa", "Ong");
        for (int i = 0; i < 40; i++)
            server.createBulletinPost(homePlace(), "Jobs", "Opening " + i, "Apply at the hall", "Town hall", false, 0);
        String clinic = server.createBulletinPost(homePlace(), "Health", "Clinic hours", "Open until eight", "Clinic", false, 0);
        String elsewhere = server.store().places.keySet().stream().filter(p -> !p.equals(homePlace())).findFirst().get();
        server.createBulletinPost(elsewhere, "Health", "Far away clinic", "Not here", "Clinic", false, 0);

        // the dashboard as the app opens it for a signed-in user: the home tab, its pager on page 0
        Launcher.provideMqttService();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DashboardActivity.class)).setup().get();
        HomeFragment home = dashboard.homeFragment;
        waitUntil(() -> home.categoryTabsFragment != null);
        CategoryTabsFragment board = home.categoryTabsFragment;
        waitUntil(() -> board.feedFragments.size() > 0 && board.feedFragments.get(0).adapter != null
                && board.feedFragments.get(0).adapter.getItemCount() > 0);

        String[] categories = dashboard.getResources().getStringArray(R.array.categories);
        assertEquals(categories.length, board.feedFragments.size());
        for (int i = 0; i < categories.length; i++)
            assertEquals(categories[i], board.feedFragments.get(i).getArguments().getString("extra_category"));

        FeedFragment all = board.feedFragments.get(0);
        waitUntil(() -> !all.viewModel.loading);
        assertEquals(35, all.adapter.getItemCount());
        assertTrue(texts(all.rvFeed), shows(all.rvFeed, "Clinic hours"));
        assertTrue(shows(all.rvFeed, "HEALTH"));
        assertTrue(shows(all.rvFeed, "Source: Clinic"));
        assertTrue(shows(all.rvFeed, "Opening 39"));
        assertFalse(shows(all.rvFeed, "Far away clinic"));

        // scrolled to the end of the first page, the feed asks for the posts older than its last one
        while (all.rvFeed.canScrollVertically(1)) all.rvFeed.scrollBy(0, 2000);
        waitUntil(() -> all.adapter.getItemCount() == 41 && !all.viewModel.loading);
        all.rvFeed.scrollToPosition(40);
        waitUntil(() -> shows(all.rvFeed, "Opening 0"));

        int health = Arrays.asList(categories).indexOf("Health");
        home.cgCategories.getChildAt(health).performClick();
        FeedFragment healthFeed = board.feedFragments.get(health);
        waitUntil(() -> healthFeed.adapter != null && healthFeed.adapter.getItemCount() > 0 && !healthFeed.viewModel.loading);
        assertEquals(1, healthFeed.adapter.getItemCount());
        assertTrue(texts(healthFeed.rvFeed), shows(healthFeed.rvFeed, "Clinic hours"));
        assertTrue(all.isHidden());
        assertFalse(shows(dashboard.getWindow().getDecorView(), "Opening"));

        // a tap on the row opens the post; the post that comes back (here with a comment made meanwhile)
        // replaces it in every feed that holds it
        int other = server.createUser("Ben", "Uy", "0918" + (System.nanoTime() % 10_000_000), "secret123");
        server.createComment(other, clinic, null, "Thanks for this");
        healthFeed.rvFeed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container_post).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(PostDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(clinic, opened.getStringExtra("key_post_id"));
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, opened).setup().get();
        waitUntil(() -> shows(details.rvComments, "Thanks for this"));
        details.finish();
        shadowOf(dashboard).receiveResult(opened, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        waitUntil(() -> shows(healthFeed.rvFeed, "Thanks for this"));
        home.cgCategories.getChildAt(0).performClick();
        all.rvFeed.scrollToPosition(0);
        waitUntil(() -> !all.isHidden() && shows(all.rvFeed, "Thanks for this"));
    }
}
