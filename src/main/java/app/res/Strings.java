package app.res;

import com.velvifen.kapp.R;

/**
 * String resources used by NotificationAdapter.
 */
public final class Strings {
    public static final int label_notif_tnc = R.string.label_notif_tnc;
}
