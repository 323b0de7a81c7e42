package app.resources5;

import com.velvifen.kapp.R;

/**
 * Layout resources used by CreateEditCommunityPostActivity.
 */
public final class LayoutIds {
    public static final int activity_create_edit_community_post = R.layout.activity_create_edit_community_post;
}
