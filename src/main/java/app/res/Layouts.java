package app.res;

import com.velvifen.kapp.R;

/**
 * Layout resources used by NotificationAdapter.
 */
public final class Layouts {
    public static final int item_notification = R.layout.item_notification;
}
