package app.modules.notification;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by NotificationFragment.
 */
public final class NotificationDrawables {
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
}
