package app.common.bulletin;

import com.velvifen.kapp.R;

/**
 * Layout resources used by PostDetailsActivity.
 */
public final class LayoutResources {
    public static final int activity_view_post = R.layout.activity_view_post;
}
