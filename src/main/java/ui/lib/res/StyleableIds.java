/*
 * Re-exports the CustomSearchView styleable array and its attribute indexes from R, so SearchView
 * can read its edit mode, search hint and text attributes.
 */
package ui.lib.res;

import com.velvifen.kapp.R;

/**
 * Styleable resources used by SearchView.
 */
public final class StyleableIds {
    public static final int[] CustomSearchView = R.styleable.CustomSearchView;
    public static final int CustomSearchView_edit_mode = R.styleable.CustomSearchView_edit_mode;
    public static final int CustomSearchView_search_hint = R.styleable.CustomSearchView_search_hint;
    public static final int CustomSearchView_text = R.styleable.CustomSearchView_text;
}
