package app.lib.assets;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by SharePostActivity.
 */
public final class Resources2Ids {
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
}
