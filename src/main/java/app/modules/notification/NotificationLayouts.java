package app.modules.notification;

import com.velvifen.kapp.R;

/**
 * Layout resources used by NotificationFragment.
 */
public final class NotificationLayouts {
    public static final int fragment_notification = R.layout.fragment_notification;
}
