/*
 * Holds view ids as plain int literals rather than references to R, so each value must equal the
 * id the build assigns to that view for a lookup with it to succeed.
 */
package app.anims;

/**
 * View id resources used by ChangeLocationActivity_ViewBinding, ChangeLocationAdapter$LocationViewHolder_ViewBinding, ChangeLocationAdapter.
 */
public final class ViewIds {
    public static final int cb_bookmark = 2131361939;
    public static final int et_location = 2131362025;
    /**
     * iv_loader, toolbar and tv_toolbar_title repeat the values in app.ViewIds, so both holders
     * name the same ids.
     */
    public static final int iv_loader = 2131362116;
    public static final int iv_search_clear = 2131362140;
    public static final int rv_location = 2131362306;
    public static final int toolbar = 2131362417;
    public static final int tv_get_location = 2131362483;
    public static final int tv_lbl_save_loc = 2131362495;
    public static final int tv_lbl_save_loc_empty = 2131362496;
    public static final int tv_location = 2131362501;
    public static final int tv_toolbar_title = 2131362588;
}
