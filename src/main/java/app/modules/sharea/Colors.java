/*
 * Copies five color ids from R for the post detail adapter; each value is R's own id under the
 * same name.
 */
package app.modules.sharea;

import com.velvifen.kapp.R;

/**
 * Color resources used by ShareaPostDetailAdapter.
 */
public final class Colors {
    public static final int jelly_bean = R.color.jelly_bean;
    public static final int nevada = R.color.nevada;
    public static final int outer_space = R.color.outer_space;
    public static final int silver = R.color.silver;
    public static final int sunglow = R.color.sunglow;
}
