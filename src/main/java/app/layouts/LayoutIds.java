/*
 * Holds fixed int identifiers for three named layouts as compile-time constants.
 */
package app.layouts;

public final class LayoutIds {
    public static final int categories = 0x7f030000;
    public static final int loading_page_subtext = 0x7f030001;
    public static final int loading_page_text = 0x7f030002;
}
