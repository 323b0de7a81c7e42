package app.resources;

import com.velvifen.kapp.R;

/**
 * Color resources used by ResendCountDownTimer.
 */
public final class ColorResources {
    public static final int bahama = R.color.bahama;
}
