package ui.lib.res;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by SearchView.
 */
public final class DrawableIds {
    public static final int ic_search = R.drawable.ic_search;
}
