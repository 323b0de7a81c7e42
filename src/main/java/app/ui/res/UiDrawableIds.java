package app.ui.res;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by ContactRequestAdapter.
 */
public final class UiDrawableIds {
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
}
