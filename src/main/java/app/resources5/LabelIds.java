/*
 * Constant resource ids for labels; each must match the app's packaged resource table.
 */
package app.resources5;

public final class LabelIds {
    public static final int label_contact_count = 2131820544;
    public static final int label_post_comment_count = 2131820545;
    public static final int label_post_share_count = 2131820547;
    public static final int mtrl_badge_content_description = 2131820550;
}
