/*
 * Four constants copy R.layout ids of the same names: two for activity screens and two for comment
 * item rows.
 */
package app.core.resources;

import com.velvifen.kapp.R;

/**
 * Layout resources used by EditCommentActivity, FullCommentActivity, ReplyAdapter.
 */
public final class LayoutRes {
    public static final int activity_edit_comment = R.layout.activity_edit_comment;
    public static final int activity_full_comment = R.layout.activity_full_comment;
    public static final int item_comment_view = R.layout.item_comment_view;
    public static final int item_parent_comment = R.layout.item_parent_comment;
}
