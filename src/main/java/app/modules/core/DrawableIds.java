package app.modules.core;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by SearchPostActivity.
 */
public final class DrawableIds {
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
}
