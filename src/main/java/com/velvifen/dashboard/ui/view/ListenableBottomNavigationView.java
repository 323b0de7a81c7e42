package com.velvifen.dashboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's bottom navigation. Besides the one listener that decides a selection (set as on
 * any BottomNavigationView), other listeners hear each selection made: the tab indicator hears it
 * through app.ui.menu.MenuItemListener, which turns it into the menu position.
 */
public class ListenableBottomNavigationView extends BottomNavigationView {

    public OnNavigationItemSelectedListener selectedListener;
    public final List<OnNavigationItemSelectedListener> selectionListeners = new ArrayList<>();

    public ListenableBottomNavigationView(Context context) {
        super(context);
        listen();
    }

    public ListenableBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listen();
    }

    private void listen() {
        super.setOnNavigationItemSelectedListener(item -> {
            // Without a deciding listener every selection is made, as BottomNavigationView does.
            boolean selected = selectedListener == null || selectedListener.onNavigationItemSelected(item);
            if (selected) {
                for (OnNavigationItemSelectedListener listener : new ArrayList<>(selectionListeners)) {
                    listener.onNavigationItemSelected(item);
                }
            }
            return selected;
        });
    }

    @Override
    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void addOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        selectionListeners.add(listener);
    }

    public void removeOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        selectionListeners.remove(listener);
    }
}
