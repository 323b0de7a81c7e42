package app.modules.home;

import com.velvifen.kapp.R;

/**
 * Layout resources used by SearchPostActivity.
 */
public final class LayoutIds {
    public static final int activity_search_post = R.layout.activity_search_post;
}
