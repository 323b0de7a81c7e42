/*
 * Integer aliases of seven R.layout ids, each copied from the R field of the same name; renaming
 * or removing one of these layouts makes this class fail to compile.
 */
package app.res;

import com.velvifen.kapp.R;

/**
 * Layout resources used by BottomSheetMenu, BottomSheetMenuAdapter, CommentItemView, MessageDialogFragment, ShareaFeedAdapter, ToastUtils.
 */
public final class LayoutIds {
    public static final int dialog_bottom_sheet_menu = R.layout.dialog_bottom_sheet_menu;
    public static final int item_bottom_sheet_menu = R.layout.item_bottom_sheet_menu;
    public static final int item_comment_view = R.layout.item_comment_view;
    public static final int item_community_feed_announcement = R.layout.item_community_feed_announcement;
    public static final int item_community_feed_post = R.layout.item_community_feed_post;
    public static final int kapp_dialog_fragment = R.layout.kapp_dialog_fragment;
    public static final int view_toast = R.layout.view_toast;
}
