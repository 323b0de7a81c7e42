/*
 * Declares two int constants under fixed names, holding the consecutive values 2131623943 and
 * 2131623944.
 */
package app.resources;

public final class MenuResources {
    public static final int menu_authentication_screen = 2131623943;

    public static final int menu_change_loc_close = 2131623944;
}
