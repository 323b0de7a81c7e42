package app.res;

import com.velvifen.kapp.R;

/**
 * Style resources used by BottomSheetMenu.
 */
public final class StyleIds {
    public static final int BottomSheetTheme = R.style.BottomSheetTheme;
}
