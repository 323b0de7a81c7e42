/*
 * onViewCreated loads the four animations, builds a two-page pager with one tab per page, adds one
 * checkable chip per category, and adds the search menu. categoryTabsFragment and shareaFragment
 * are created there and read later by the chip listener, refreshHome and scrollToTop. Picking a
 * location stores the place name and id as preferences, then refreshHome shows the location and
 * reloads each attached feed of both boards. Page indices are 0 for bulletin and 1 for community,
 * set by the order in which the adapter receives the fragments.
 */
package com.velvifen.home_ui.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.velvifen.bulletinboard.ui.feed.FeedFragment;
import com.velvifen.home_ui.ui.searchpost.SearchPostActivity;
import com.velvifen.kapp.R;
import com.velvifen.location.ui.change_location.ChangeLocationActivity;
import com.velvifen.sharea.ui.feed.ShareaFragment;

import app.bulletin.category.CategoryTabsFragment;
import app.core.fragment.BaseFragment;
import app.home.listeners.CategoriesAnimationListener;
import app.home.listeners.HomePageChangeListener;
import app.home.listeners.HomeTabListener;
import app.home.listeners.PlaceholderAnimationListener;
import app.ui.TabPagerAdapter;
import app.util.AppUtils;

/**
 * The home tab: the stored location, the bulletin board (page 0, one chip per category) and the
 * community feed (page 1), and the button that starts a community post. HomeFragment_ViewBinding
 * binds the views and the two clicks.
 */
public class HomeFragment extends BaseFragment {

    /** Request code of the location picker. */
    public static final int CHANGE_LOCATION_REQUEST_CODE = 100;

    /**
     * HomeFragment_ViewBinding binds these views; onViewCreated uses them right away.
     */
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public LinearLayoutCompat llLocationContainer;
    public AppCompatTextView tvLocation;
    public AppBarLayout tabAppBarLayout;
    public TabLayout tabLayout;
    public ChipGroup cgCategories;
    public ViewPager mViewPager;
    public FloatingActionButton floatingActionButton;
    public AppCompatTextView tvShareaPlaceholder;
    public MaterialTextView tvTnc;
    public LinearLayoutCompat llMute;

    /**
     * Created in onViewCreated; the chip listener, refreshHome and scrollToTop read them.
     */
    public CategoryTabsFragment categoryTabsFragment;
    public ShareaFragment shareaFragment;
    public String currentView;

    public Animation topToMidAnimation;
    public Animation midToTopAnimation;
    public Animation bottomToMidAnimation;
    public Animation midToBottomAnimation;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(inflater, R.layout.fragment_home, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topToMidAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_to_mid);
        topToMidAnimation.setAnimationListener(new CategoriesAnimationListener(this));
        midToTopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.mid_to_top);
        bottomToMidAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_to_mid);
        bottomToMidAnimation.setAnimationListener(new PlaceholderAnimationListener(this));
        midToBottomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.mid_to_bottom);
        // The outgoing animations end with their view INVISIBLE, so the chips or the placeholder
        // stop showing once they have slid out.
        midToTopAnimation.setAnimationListener(new HiddenAfterAnimation(cgCategories));
        midToBottomAnimation.setAnimationListener(new HiddenAfterAnimation(tvShareaPlaceholder));

        // The order of addFragment fixes the page indices: bulletin 0, community 1.
        categoryTabsFragment = new CategoryTabsFragment();
        shareaFragment = new ShareaFragment();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(categoryTabsFragment, getString(R.string.label_bulletin_board));
        adapter.addFragment(shareaFragment, getString(R.string.label_community_board));
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's titles.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(new HomeTabListener(this));
        mViewPager.addOnPageChangeListener(new HomePageChangeListener(this));

        String[] categories = getResources().getStringArray(R.array.categories);
        for (int i = 0; i < categories.length; i++) {
            Chip chip = new Chip(requireContext());
            // ChipGroup.check works by id, so every chip needs its own.
            chip.setId(View.generateViewId());
            chip.setText(categories[i]);
            chip.setCheckable(true);
            // The loop index is captured so that chip i selects category i.
            final int index = i;
            chip.setOnCheckedChangeListener((button, checked) -> {
                // Until the pager has created the bulletin page it has no feeds; it then opens on "All".
                if (checked && !categoryTabsFragment.feedFragments.isEmpty()) {
                    categoryTabsFragment.selectCategory(index);
                }
            });
            cgCategories.addView(chip);
        }
        // Checks the first chip; while the feeds are still empty its listener selects nothing.
        cgCategories.check(cgCategories.getChildAt(0).getId());
        // The pager opens on page 0, the bulletin board, so the community placeholder starts
        // hidden.
        tvShareaPlaceholder.setVisibility(View.INVISIBLE);
        showLocation();

        // The search entry searches the board that is shown (0 bulletin, 1 community).
        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(getContext(), SearchPostActivity.class)
                    .putExtra("key_search_category", mViewPager.getCurrentItem()));
            return true;
        });
    }

    /** Opens the location picker; the chosen place becomes the home location. */
    public void changeLocation() {
        Intent intent = new Intent(getContext(), ChangeLocationActivity.class);
        intent.putExtra("is_from_home", true);
        // The picker receives the stored location as its current selection.
        intent.putExtra("selected_location", AppUtils.getLoginLocation());
        startActivityForResult(intent, CHANGE_LOCATION_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the stored location unchanged.
        if (requestCode == CHANGE_LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            AppUtils.putStringPreference("key_login_location", data.getStringExtra("selected_location"));
            AppUtils.putStringPreference("key_login_place_id", data.getStringExtra("selected_loc_id"));
            // Runs after both preferences are written, because showLocation reads the location
            // back from them.
            refreshHome();
        } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK && shareaFragment.isAdded()) {
            // a post was created from the button: the community board shows it
            shareaFragment.onRefresh();
        }
    }

    /** Shows the stored location again and reloads both boards for it. */
    public void refreshHome() {
        showLocation();
        // isAdded skips the feeds that the pager has not attached yet.
        for (FeedFragment feedFragment : categoryTabsFragment.feedFragments) {
            if (feedFragment.isAdded()) {
                feedFragment.onRefresh();
            }
        }
        if (shareaFragment.isAdded()) {
            shareaFragment.onRefresh();
        }
    }

    /** Scrolls the visible board back to its first post. */
    public void scrollToTop() {
        // Page 0 holds one feed per category; only the visible one whose list exists is scrolled.
        if (mViewPager.getCurrentItem() == 0) {
            for (FeedFragment feedFragment : categoryTabsFragment.feedFragments) {
                if (feedFragment.isVisible() && feedFragment.rvFeed != null) {
                    feedFragment.rvFeed.scrollToPosition(0);
                }
            }
        } else if (shareaFragment.rvShareaFeed != null) {
            shareaFragment.rvShareaFeed.scrollToPosition(0);
        }
    }

    public void showLocation() {
        // Reads the preference back, so the new place shows right after a pick.
        tvLocation.setText(AppUtils.getLoginLocation());
    }

    /** Hides a view once the animation that moves it out has finished. */
    public static class HiddenAfterAnimation implements Animation.AnimationListener {
        public final View view;

        public HiddenAfterAnimation(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
