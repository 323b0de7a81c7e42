package app.ui.res;

import com.velvifen.kapp.R;

/**
 * Color resources used by ContactRequestAdapter.
 */
public final class UiColorIds {
    public static final int jelly_bean = R.color.jelly_bean;
    public static final int white = R.color.white;
}
