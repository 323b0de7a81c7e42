package com.velvifen.home_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.android.material.chip.Chip;
import com.velvifen.dashboard.ui.DashboardActivity;
import com.velvifen.home_ui.ui.home.HomeFragment;
import com.velvifen.home_ui.ui.searchpost.SearchPostActivity;
import com.velvifen.kapp.Launcher;
import com.velvifen.kapp.R;
import com.velvifen.location.ui.change_location.ChangeLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.util.AppUtils;
import stubs.backend.BackendServer;
import testsupport.TestBackend;

/**
 * The home tab of the dashboard: the home location in its bar, the bulletin board with one
 * chip per category and the community board, switched by the tabs, the search entry, and a new
 * home location picked from the bar.
 */
@RunWith(AndroidJUnit4.class)
public class HomeTabTest {

    @Test
    public void locationAndTheTwoBoards() {
        BackendServer backend = TestBackend.server();
        int userId = backend.createUser("Ivy", "Tan", "9176667777", "Secret123");
        TestBackend.signIn(userId, "P002");
        backend.createCommunityPost(userId, "P002", "Garage sale on Saturday", null);

        Launcher.provideMqttService();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), DashboardActivity.class)).setup().get();
        HomeFragment home = dashboard.homeFragment;
        assertEquals("Northgate", home.tvLocation.getText().toString());

        // Page 0: the bulletin board with its category chips, "All" checked
        String[] categories = dashboard.getResources().getStringArray(R.array.categories);
        assertEquals(0, home.mViewPager.getCurrentItem());
        assertEquals(categories.length, home.cgCategories.getChildCount());
        assertTrue(((Chip) home.cgCategories.getChildAt(0)).isChecked());
        assertEquals(View.VISIBLE, home.cgCategories.getVisibility());
        assertEquals("Bulletin Board", home.tabLayout.getTabAt(0).getText().toString());

        // The community tab: page 1, the chips give way to the community banner
        home.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, home.mViewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, home.cgCategories.getVisibility());
        assertEquals(View.VISIBLE, home.tvShareaPlaceholder.getVisibility());
        assertEquals("CommunityFeed", AppUtils.getStringPreference("key_home_current_view"));
        Launcher.await(() -> home.shareaFragment.shareaFeedAdapter != null
                && home.shareaFragment.shareaFeedAdapter.getItemCount() > 0);

        // The search entry searches the board shown: the community one here
        home.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        Intent search = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SearchPostActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("key_search_category", 0));

        home.tabLayout.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, home.mViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.cgCategories.getVisibility());

        // The location in the bar opens the picker; the picked place becomes the home location
        home.tvLocation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(ChangeLocationActivity.class.getName(), request.intent.getComponent().getClassName());
        assertTrue(request.intent.getBooleanExtra("is_from_home", false));
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("selected_location", "Hillcrest").putExtra("selected_loc_id", "P004"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hillcrest", home.tvLocation.getText().toString());
        assertEquals("P004", AppUtils.getLoginPlaceId());
    }
}
