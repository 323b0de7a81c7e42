package app.modules.notification;

import com.velvifen.kapp.R;

/**
 * String resources used by NotificationFragment.
 */
public final class NotificationStrings {
    public static final int label_notifications = R.string.label_notifications;
}
