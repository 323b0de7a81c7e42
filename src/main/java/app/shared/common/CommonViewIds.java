package app.shared.common;

/**
 * View id resources used by BulletinPostDetailAdapter$PostCommentViewHolder_ViewBinding.
 */
public final class CommonViewIds {
    public static final int iv_overflow = 2131362124;
}
