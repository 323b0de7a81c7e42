package com.velvifen.dashboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The dashboard's bottom navigation; app.ui.menu.MenuItemListener turns its selections into menu
 * positions.
 */
public class ListenableBottomNavigationView extends BottomNavigationView {

    public ListenableBottomNavigationView(Context context) {
        super(context);
    }

    public ListenableBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
