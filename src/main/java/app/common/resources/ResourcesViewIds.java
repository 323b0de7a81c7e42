package app.common.resources;

/**
 * View id resources used by PostDetailsActivity, PostDetailsActivity_ViewBinding.
 */
public final class ResourcesViewIds {
    public static final int et_comment = 2131362010;
    public static final int tv_toolbar_title = 2131362588;
}
