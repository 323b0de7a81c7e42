/*
 * Holds view ids as plain int literals rather than references to R, so each value must equal the
 * id the build assigns to that view for a lookup with it to find anything.
 */
package app;

/**
 * View id resources used by AppBarBinding, InputDialogFragment, ScreenAppBarBinding.
 */
public final class ViewIds {
    public static final int app_bar = 2131361886;
    public static final int btn_negative = 2131361917;
    public static final int btn_positive = 2131361921;
    public static final int et_input = 2131362022;
    public static final int input_group = 2131362085;
    public static final int iv_loader = 2131362116;
    /**
     * toolbar carries the same number here as in app.anims.ViewIds and
     * app.common.bulletin.ViewIds.
     */
    public static final int toolbar = 2131362417;
    public static final int tv_description = 2131362469;
    public static final int tv_input_label = 2131362488;
    public static final int tv_title = 2131362585;
    public static final int tv_toolbar_title = 2131362588;
}
