/*
 * Integer aliases of six R.drawable ids, each equal to the R field of the same name, so users of
 * this class reach the drawables without importing R.
 */
package app.res;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by CommentItemView, DividerDecoration, MessageDialogFragment, SearchTextWatcher, ShareaFeedAdapter.
 */
public final class DrawableIds {
    public static final int circle_foam_bg = R.drawable.circle_foam_bg;
    public static final int circle_portica_bg = R.drawable.circle_portica_bg;
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_search = R.drawable.ic_search;
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
    public static final int recycler_horizontal_divider = R.drawable.recycler_horizontal_divider;
}
