/*
 * View ids kept as fixed integer literals rather than read from R.id, so a lookup with one finds a
 * view only if that view's id has exactly this value. The ten names it shares with app.res.ViewIds
 * carry the same numbers there, so if one of those id values changes, both classes have to change
 * with it.
 */
package app.shared.bulletin;

/**
 * View id resources used by BulletinPostDetailAdapter$PostCommentViewHolder_ViewBinding, BulletinPostDetailAdapter$PostHeaderViewHolder_ViewBinding.
 */
public final class ViewIds {
    public static final int btn_nice = 2131361918;
    public static final int btn_save = 2131361927;
    public static final int btn_share = 2131361931;
    public static final int cl_counter_container = 2131361957;
    public static final int group_admin = 2131362062;
    public static final int iv_category = 2131362094;
    public static final int iv_load_prev_spinner = 2131362115;
    public static final int iv_profile_pic = 2131362133;
    public static final int ll_action_container = 2131362163;
    public static final int ll_comment_container = 2131362170;
    public static final int ll_preview_replies_container = 2131362195;
    public static final int tv_category = 2131362438;
    public static final int tv_comment = 2131362445;
    public static final int tv_comment_retry = 2131362446;
    public static final int tv_counters = 2131362461;
    public static final int tv_date_time = 2131362468;
    public static final int tv_fullname = 2131362482;
    public static final int tv_initial = 2131362486;
    public static final int tv_load_prevcomment = 2131362498;
    public static final int tv_location = 2131362501;
    public static final int tv_nice = 2131362518;
    public static final int tv_reply = 2131362547;
    public static final int tv_see_replies = 2131362568;
    public static final int tv_source = 2131362579;
    public static final int tv_time = 2131362584;
    public static final int view_separator = 2131362613;
    public static final int view_urgent = 2131362615;
    public static final int wv_content = 2131362625;
}
