package app.common.community;

import com.velvifen.kapp.R;

/**
 * Layout resources used by ShareaDetailsActivity.
 */
public final class LayoutIds {
    public static final int activity_community_post_details = R.layout.activity_community_post_details;
}
