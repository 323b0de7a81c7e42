/*
 * Integer aliases of two R.drawable ids, each the same value as its R field.
 */
package app.shared.bulletin;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by BulletinPostDetailAdapter.
 */
public final class DrawableResIds {
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
    public static final int ic_urgent = R.drawable.ic_urgent;
}
