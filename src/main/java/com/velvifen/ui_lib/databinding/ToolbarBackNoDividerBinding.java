/*
 * Holds the view passed to bind as its root, with the toolbar found by id beneath it. getRoot
 * therefore returns the including parent rather than a view of this layout.
 */
package com.velvifen.ui_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvifen.kapp.R;

/**
 * View binding of toolbar_back_no_divider.xml, a merge layout: it binds the toolbar inside the
 * screen that includes it.
 */
public final class ToolbarBackNoDividerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarBackNoDividerBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBackNoDividerBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and its descendants for R.id.toolbar.
        return new ToolbarBackNoDividerBinding(rootView, (Toolbar) rootView.findViewById(R.id.toolbar));
    }
}
