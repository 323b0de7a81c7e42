package app;

import com.velvifen.kapp.R;

/**
 * Color resources used by InputDialogFragment.
 */
public final class ColorIds {
    public static final int alto = R.color.alto;
    public static final int java = R.color.java;
}
