package app.lib.ui;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by SharePostActivity.
 */
public final class DrawableIds {
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
}
