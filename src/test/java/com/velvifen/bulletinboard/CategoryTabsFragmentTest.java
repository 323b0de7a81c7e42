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
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import androidx.viewpager.widget.ViewPager;

import com.velvifen.bulletinboard.ui.feed.FeedFragment;
import com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity;
import com.velvifen.kapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.bulletin.category.CategoryTabsFragment;
import app.listener.Callback;
import app.ui.TabPagerAdapter;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * J15: the bulletin board tab as the home screen hosts it (page 0 of a pager on the home fragment's child
 * fragment manager, in an activity that is the app's sign-in Callback). It keeps one feed per category,
 * shows "All" first with the newest posts of the user's place, loads the next page by timestamp when the
 * list is scrolled to its end, and a category chosen (as the home chips choose it) shows only its own posts.
 */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w411dp-h2000dp")
public class CategoryTabsFragmentTest {

    /** The dashboard's part: a container, the home fragment in it, and the sign-in prompt hook. */
    public static class Dashboard extends AppCompatActivity implements Callback {
        public final Home home = new Home();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(0x7f0a7701);
            setContentView(container);
            getSupportFragmentManager().beginTransaction().add(container.getId(), home).commitNow();
        }

        @Override
        public void invoke() {
        }
    }

    /** The home fragment's part: a pager whose first page is the bulletin board. */
    public static class Home extends Fragment {
        public final CategoryTabsFragment board = new CategoryTabsFragment();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewPager pager = new ViewPager(requireContext());
            pager.setId(0x7f0a7702);
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
            adapter.addFragment(board, "Bulletin board");
            pager.setAdapter(adapter);
            return pager;
        }
    }

    @Test
    public void allFirstThenPagingThenOneCategory() {
        BackendServer server = TestBackend.server();
        signedInUser("Rosa", "Ong");
        for (int i = 0; i < 40; i++)
            server.createBulletinPost(homePlace(), "Jobs", "Opening " + i, "Apply at the hall", "Town hall", false, 0);
        String clinic = server.createBulletinPost(homePlace(), "Health", "Clinic hours", "Open until eight", "Clinic", false, 0);
        String elsewhere = server.store().places.keySet().stream().filter(p -> !p.equals(homePlace())).findFirst().get();
        server.createBulletinPost(elsewhere, "Health", "Far away clinic", "Not here", "Clinic", false, 0);

        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        CategoryTabsFragment board = dashboard.home.board;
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
        board.selectCategory(health);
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
        board.selectCategory(0);
        all.rvFeed.scrollToPosition(0);
        waitUntil(() -> !all.isHidden() && shows(all.rvFeed, "Thanks for this"));
    }
}
