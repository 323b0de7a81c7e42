package ui.lib.res;

/**
 * View id resources used by SearchView.
 */
public final class ViewIds {
    public static final int et_search = 2131362031;
    public static final int iv_search_clear = 2131362140;
    public static final int tv_search = 2131362557;
}
