package app.common.community;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by ShareaFragment.
 */
public final class Drawables {
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
}
