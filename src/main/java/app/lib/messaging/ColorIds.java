package app.lib.messaging;

import com.velvifen.kapp.R;

/**
 * Color resources used by InboxAdapter, SharePostActivity.
 */
public final class ColorIds {
    public static final int polar = R.color.polar;
    public static final int silver = R.color.silver;
    public static final int white = R.color.white;
}
