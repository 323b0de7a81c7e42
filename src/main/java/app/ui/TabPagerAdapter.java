/*
 * Pager adapter over two parallel lists. addFragment appends a fragment and its tab title
 * together, so index n of each list describes page n.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList();
    public final List<String> titles = new ArrayList();

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles yet it returns null; otherwise a position past the end of the titles list
        // throws IndexOutOfBoundsException.
        return this.titles.isEmpty() ? null : (CharSequence) this.titles.get(position);
    }

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
