/*
 * Integer aliases of two R.drawable ids, circle_foam_bg and circle_portica_bg, which
 * app.res.DrawableIds also holds.
 */
package app.shared.ui;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by BulletinPostDetailAdapter.
 */
public final class DrawableIds {
    public static final int circle_foam_bg = R.drawable.circle_foam_bg;
    public static final int circle_portica_bg = R.drawable.circle_portica_bg;
}
