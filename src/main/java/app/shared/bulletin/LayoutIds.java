/*
 * Integer aliases of two R.layout ids; item_comment_view is also held by app.res.LayoutIds.
 */
package app.shared.bulletin;

import com.velvifen.kapp.R;

/**
 * Layout resources used by BulletinPostDetailAdapter.
 */
public final class LayoutIds {
    public static final int item_bb_post_details = R.layout.item_bb_post_details;
    public static final int item_comment_view = R.layout.item_comment_view;
}
