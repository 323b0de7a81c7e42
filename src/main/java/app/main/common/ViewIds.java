package app.main.common;

/**
 * View id resources used by EditAccountActivity_ViewBinding.
 */
public final class ViewIds {
    public static final int tv_toolbar_title = 2131362588;
}
