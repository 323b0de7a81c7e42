package app.common.bulletin;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by PostDetailsActivity.
 */
public final class DrawableResources {
    public static final int ic_back_arrow_button = R.drawable.ic_back_arrow_button;
}
