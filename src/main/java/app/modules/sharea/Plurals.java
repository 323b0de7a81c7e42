package app.modules.sharea;

/**
 * Plurals resources used by ShareaPostDetailAdapter.
 */
public final class Plurals {
    public static final int label_post_comment_count = 2131820545;
    public static final int label_post_share_count = 2131820547;
}
