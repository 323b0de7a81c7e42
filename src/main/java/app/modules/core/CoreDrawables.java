package app.modules.core;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by ChangeLocationActivity.
 */
public final class CoreDrawables {
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
}
