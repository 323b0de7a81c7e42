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
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.bulletin.category.CategoryTabsFragment;
import app.util.AppUtils;
import stubs.backend.BackendServer;
import stubs.backend.Store;
import testsupport.TestBackend;

/**
 * The bulletin board, page 0 of the home tab of the dashboard. It keeps one feed per category,
 * shows "All" first with the newest posts of the user's place, loads the next page by timestamp when the
 * list is scrolled to its end, and a category chosen with the home chips shows only its own posts.
 * Nice on a feed row asks a guest to sign up, and for a signed-in user marks the post on the server.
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

        DashboardActivity dashboard = dashboard().get();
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

    @Test
    public void niceOnFeedRows() {
        // a place of its own, so the feed above keeps its counts
        BackendServer server = TestBackend.server();
        String place = "P011";
        String cook = server.createBulletinPost(place, "Jobs", "Cook wanted", "At the corner diner", "Diner", false, 0);
        String checkups = server.createBulletinPost(place, "Health", "Free check-ups", "Saturday morning", "Clinic", false, 0);

        // a guest, as trying the app out and picking this place leaves the app and the server
        Store.GuestSession guest = new Store.GuestSession();
        guest.id = "guest-" + System.nanoTime();
        guest.placeId = place;
        server.store().guests.put(guest.id, guest);
        AppUtils.putStringPreference("key_guest_session", guest.id);
        AppUtils.putStringPreference("key_login_place_id", place);
        AppUtils.putStringPreference("key_login_location", server.store().places.get(place).name);
        AppUtils.putBooleanPreference("key_account_setup_done", true);
        ActivityController<DashboardActivity> asGuest = dashboard();
        FeedFragment guestFeed = allFeed(asGuest.get(), 2);
        row(guestFeed, 0).findViewById(R.id.btn_nice).performClick();
        waitUntil(() -> asGuest.get().getSupportFragmentManager().findFragmentByTag("signup_overlay") != null);
        DialogFragment overlay = (DialogFragment) asGuest.get().getSupportFragmentManager().findFragmentByTag("signup_overlay");
        assertEquals(asGuest.get().getString(R.string.sign_up_overlay_msg),
                ((TextView) overlay.requireView().findViewById(R.id.tv_description)).getText().toString());
        assertTrue(server.store().posts.get(cook).niceBy.isEmpty() && server.store().posts.get(checkups).niceBy.isEmpty());
        // a rotation makes the overlay again without its actions, so it closes
        asGuest.recreate();
        waitUntil(() -> asGuest.get().getSupportFragmentManager().findFragmentByTag("signup_overlay") == null);
        asGuest.pause().stop().destroy();

        // signed in, a tap on each of two rows marks both posts on the server
        int me = server.createUser("Lia", "Go", "0917" + (System.nanoTime() % 10_000_000), "secret123");
        TestBackend.signIn(me, place);
        FeedFragment feed = allFeed(dashboard().get(), 2);
        row(feed, 0).findViewById(R.id.btn_nice).performClick();
        waitUntil(() -> row(feed, 0).findViewById(R.id.btn_nice).isSelected());
        row(feed, 1).findViewById(R.id.btn_nice).performClick();
        waitUntil(() -> server.store().posts.get(cook).niceBy.contains(me) && server.store().posts.get(checkups).niceBy.contains(me));
        waitUntil(() -> row(feed, 1).findViewById(R.id.btn_nice).isSelected());
        assertTrue(row(feed, 0).findViewById(R.id.btn_nice).isSelected());
        assertTrue(texts(feed.rvFeed), shows(feed.rvFeed, "1 Nice"));
    }

    /** The dashboard as the app opens it: the home tab, its pager on page 0. */
    private static ActivityController<DashboardActivity> dashboard() {
        Launcher.provideMqttService();
        return Robolectric.buildActivity(DashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DashboardActivity.class)).setup();
    }

    /** The board's "All" feed once it shows this many rows. */
    private static FeedFragment allFeed(DashboardActivity dashboard, int rows) {
        HomeFragment home = dashboard.homeFragment;
        waitUntil(() -> home.categoryTabsFragment != null && home.categoryTabsFragment.feedFragments.size() > 0
                && home.categoryTabsFragment.feedFragments.get(0).adapter != null
                && home.categoryTabsFragment.feedFragments.get(0).adapter.getItemCount() == rows);
        return home.categoryTabsFragment.feedFragments.get(0);
    }

    private static View row(FeedFragment feed, int position) {
        return feed.rvFeed.findViewHolderForAdapterPosition(position).itemView;
    }
}
