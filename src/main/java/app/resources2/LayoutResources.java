package app.resources2;

import com.velvifen.kapp.R;

/**
 * Layout resources used by CategoryTabsFragment.
 */
public final class LayoutResources {
    public static final int fragment_bulletinboard = R.layout.fragment_bulletinboard;
}
