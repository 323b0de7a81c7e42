/*
 * View ids kept as fixed integer literals rather than read from R.id as the other alias classes
 * do, so a lookup with one finds a view only when that view's id has exactly that value. Ten of
 * these names, such as group_admin and tv_comment, also appear in app.shared.bulletin.ViewIds with
 * the same numbers.
 */
package app.res;

/**
 * View id resources used by BottomSheetMenu, BottomSheetMenuAdapter, CommentItemView, MessageDialogFragment, ToastUtils.
 */
public final class ViewIds {
    public static final int btn_negative = 2131361917;
    public static final int btn_primary = 2131361922;
    public static final int btn_secondary = 2131361928;
    public static final int container_background = 2131361966;
    public static final int group_admin = 2131362062;
    public static final int iv_close = 2131362096;
    public static final int iv_icon = 2131362111;
    public static final int iv_loader = 2131362116;
    public static final int iv_profile_pic = 2131362133;
    public static final int ll_action_container = 2131362163;
    public static final int ll_comment_container = 2131362170;
    public static final int ll_content_container = 2131362177;
    public static final int rv_menu_items = 2131362307;
    public static final int tv_comment = 2131362445;
    public static final int tv_date_time = 2131362468;
    public static final int tv_fullname = 2131362482;
    public static final int tv_initial = 2131362486;
    public static final int tv_item = 2131362489;
    public static final int tv_message = 2131362505;
    public static final int tv_msg = 2131362511;
    public static final int tv_nice = 2131362518;
    public static final int tv_reply = 2131362547;
    public static final int tv_title = 2131362585;
}
