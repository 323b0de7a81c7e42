/*
 * Integer aliases of three R.drawable ids, each equal to its R field; all three are also present
 * in app.res.DrawableIds.
 */
package app.shared.core;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by ReplyAdapter.
 */
public final class DrawableIds {
    public static final int circle_foam_bg = R.drawable.circle_foam_bg;
    public static final int circle_portica_bg = R.drawable.circle_portica_bg;
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
}
