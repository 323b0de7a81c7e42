/*
 * Copies the post detail item layout and the comment row layout from R.
 */
package app.modules.sharea;

import com.velvifen.kapp.R;

/**
 * Layout resources used by ShareaPostDetailAdapter.
 */
public final class Layouts {
    public static final int item_community_post_details = R.layout.item_community_post_details;
    public static final int item_sharea_comment_view = R.layout.item_sharea_comment_view;
}
