/*
 * Holds view ids as plain int literals rather than references to R, so each value must equal the
 * id the build assigns to that view for a lookup with it to find anything.
 */
package app.common.bulletin;

/**
 * View id resources used by PostDetailsActivity, PostDetailsActivity_ViewBinding.
 */
public final class ViewIds {
    public static final int action_delete = 2131361849;
    public static final int action_edit = 2131361851;
    public static final int ll_post_unavailable = 2131362194;
    public static final int rv_comments = 2131362302;
    public static final int srl_post_unavailable = 2131362364;
    public static final int til_comment = 2131362405;
    /**
     * toolbar has the same value as in app.ViewIds and app.anims.ViewIds.
     */
    public static final int toolbar = 2131362417;
    public static final int tv_pull_to_refresh = 2131362545;
    public static final int tv_tnc = 2131362587;
    public static final int view_mute = 2131362609;
}
