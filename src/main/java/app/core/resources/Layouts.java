/*
 * Holds one integer resource identifier for a layout, referenced by its field name.
 */
package app.core.resources;

public final class Layouts {
    public static final int bottom_menu_fullview_comment = 2131623938;
}
