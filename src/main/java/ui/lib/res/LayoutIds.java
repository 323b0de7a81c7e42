package ui.lib.res;

import com.velvifen.kapp.R;

/**
 * Layout resources used by SearchView.
 */
public final class LayoutIds {
    public static final int view_custom_search = R.layout.view_custom_search;
}
