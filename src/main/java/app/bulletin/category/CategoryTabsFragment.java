/*
 * Shows one feed per category inside a single container and switches between them with
 * child-fragment transactions. onCreateView builds a FeedFragment for each name in the categories
 * array, in the same order, so one index picks both a fragment and its name, and then selects
 * index 0. selectCategory adds a feed the first time it is chosen and hides the previous one. It
 * slides in the direction of the move, records the view name in preferences and analytics, and
 * refreshes a feed that is still empty.
 */
package app.bulletin.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvifen.bulletinboard.ui.feed.FeedFragment;

import app.analytics.AnalyticsLogger;
import app.core.fragment.BaseFragment;
import app.resources2.AnimationResources;
import app.resources2.ArrayResources;
import app.resources2.LayoutResources;
import app.resources2.ViewIds;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import core.preferences.AuthPreferences;

public class CategoryTabsFragment extends BaseFragment {

    /**
     * Minus one means nothing is selected yet; while it holds, selectCategory skips the slide
     * animation and the hide of a previous feed.
     */
    public int selectedIndex = -1;
    public List<FeedFragment> feedFragments = new ArrayList<>();

    public String[] categoryNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflateAndBind(inflater, LayoutResources.fragment_bulletinboard, container);

        categoryNames = getResources().getStringArray(ArrayResources.categories);
        for (String category : categoryNames) {
            FeedFragment fragment = FeedFragment.newInstance(category);
            feedFragments.add(fragment);
        }

        // Runs with selectedIndex still at minus one, so the first feed is added and shown without
        // animation.
        selectCategory(0);

        return v;
    }

    public void selectCategory(int index) {
        // Reselecting the current tab does nothing: no transaction, no preference writes and no
        // refresh. Before the first selection this also makes selectCategory(-1) a no-op.
        if (selectedIndex == index) {
            return;
        }

        // An index outside 0 to size minus one throws here, before any transaction is built.
        FeedFragment selectedFragment = feedFragments.get(index);
        FragmentManager fragmentManager =  getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        FeedFragment selected = (FeedFragment) feedFragments.get(index);
        String categoryName = categoryNames[index];

        if (selectedIndex != -1) {
            int enterAnim;
            int exitAnim;

            // Example: moving from index 1 to 3 uses right_to_mid for the new feed and mid_to_left
            // for the old one; moving from 3 to 1 uses left_to_mid and mid_to_right.
            if (index > selectedIndex) {
                enterAnim = AnimationResources.right_to_mid;
                exitAnim = AnimationResources.mid_to_left;
            } else {
                enterAnim = AnimationResources.left_to_mid;
                exitAnim = AnimationResources.mid_to_right;
            }
            // The pop animations are 0, meaning none.
            transaction.setCustomAnimations(enterAnim, exitAnim, 0, 0);
        }

        // The add, tagged with the category name, runs only while selected.isAdded() is false; after
        // that the fragment is just shown.
        if (!selected.isAdded()) {
            transaction.add(ViewIds.fl_feed_container, selected, categoryName);
        }

        if (selectedIndex != -1) {
            transaction.hide(feedFragments.get(selectedIndex));
        }
        selectedIndex = index;

        String currentView = new StringBuilder("BulletinBoard:").append(categoryNames[index]).toString();
        // The view string is "BulletinBoard:" plus the category name. Preferences and analytics
        // are written only when it differs from AuthPreferences.getCurrentView().
        if (!currentView.equals(AuthPreferences.getCurrentView())) {
            AppUtils.putStringPreference("key_bulletin_board_category", currentView);
            AppUtils.putStringPreference("key_home_current_view", currentView);
            AppUtils.putStringPreference("key_current_view", currentView);
            AnalyticsLogger.trackCurrentView();
        }

        transaction.show(selected);
        // commit schedules the transaction rather than running it at once, so a feed chosen for
        // the first time may not yet report isAdded below; commit also throws
        // IllegalStateException after the host has saved its state.
        transaction.commit();

        // trackSeenPosts runs whenever isAdded() holds. The scroll to the top and refresh also need isResumed()
        // and adapter.getItemCount() == 0.
        if (selectedFragment.isAdded()) {
            if (selectedFragment.isResumed() && selectedFragment.adapter.getItemCount() == 0) {
                selectedFragment.rvFeed.smoothScrollToPosition(0);
                selectedFragment.onRefresh();
            }
            selectedFragment.trackSeenPosts();
        }
    }

}
