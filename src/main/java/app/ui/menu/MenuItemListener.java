package app.ui.menu;

import android.view.MenuItem;

import com.velvifen.dashboard.ui.view.ListenableBottomNavigationView;

import h.d.b.c.r.g;

import t.q.a.l;
import t.q.b.i;

/**
 * Turns a selected MenuItem into its zero-based position in the navigation menu.
 */
public final class MenuItemListener implements g.c {
    public final ListenableBottomNavigationView navigationView;
    public final l onItemSelected;

    public MenuItemListener(ListenableBottomNavigationView navigationView, l onItemSelected) {
        this.navigationView = navigationView;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final boolean a(MenuItem item) {
        // Pass the position of the tapped item to the callback
        int size = navigationView.getMenu().size();
        // An item not found in the menu invokes nothing; a match at index 2 passes 2.
        for (int index = 0; index < size; index++) {
            if (i.a(navigationView.getMenu().getItem(index), item)) {
                onItemSelected.invoke(index);
            }
        }
        return false;
    }
}
