package app.anims;

import com.velvifen.kapp.R;

/**
 * Layout resources used by ChangeLocationAdapter.
 */
public final class Layouts {
    public static final int item_location = R.layout.item_location;
}
