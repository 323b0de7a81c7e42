/*
 * Mirrors three drawables from R: two category selector backgrounds, one ocean and one white, and
 * a foam list divider.
 */
package app.modules.home;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by SearchPostActivity.
 */
public final class DrawableResources {
    public static final int bg_category_selector_ocean = R.drawable.bg_category_selector_ocean;
    public static final int bg_category_selector_white = R.drawable.bg_category_selector_white;
    public static final int list_divider_foam = R.drawable.list_divider_foam;
}
