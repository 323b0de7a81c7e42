/*
 * Turns a bottom navigation selection into the item's index in the menu and passes that index to
 * the supplied function.
 */
package app.ui.menu;

import android.view.MenuItem;

import com.velvifen.dashboard.ui.view.ListenableBottomNavigationView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final ListenableBottomNavigationView navigationView;
    public final Function1 onItemSelected;

    public MenuItemListener(ListenableBottomNavigationView navigationView, Function1 onItemSelected) {
        this.navigationView = navigationView;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Pass the position of the tapped item to the callback
        int size = navigationView.getMenu().size();
        // Scans every menu position; if no item matches, the callback is not called, and the
        // matching index is boxed to an Integer for Function1.
        for (int index = 0; index < size; index++) {
            // Intrinsics.areEqual also accepts null on either side without throwing.
            if (Intrinsics.areEqual(navigationView.getMenu().getItem(index), item)) {
                onItemSelected.invoke(index);
            }
        }
        // Returning true lets the navigation view show the tapped item as selected.
        return true;
    }
}
