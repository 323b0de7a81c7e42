package app.resources5;

import com.velvifen.kapp.R;

/**
 * Color resources used by CreateEditCommunityPostActivity.
 */
public final class ColorIds {
    public static final int nevada = R.color.nevada;
}
