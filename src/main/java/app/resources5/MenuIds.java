/*
 * Constant ids of menu resources. Each value has to match the packaged resource table, or a lookup
 * by these ids fails or returns a different menu.
 */
package app.resources5;

public final class MenuIds {
    public static final int bottom_menu_community_comment = 2131623936;
    public static final int bottom_menu_community_details = 2131623937;
    public static final int bottom_menu_fullview_comment = 2131623938;
    public static final int menu_authentication_screen = 2131623943;
    public static final int menu_change_loc_close = 2131623944;
    public static final int menu_change_profile_photo = 2131623945;
    public static final int menu_edit_community_post = 2131623947;
    public static final int menu_sharea_create_post = 2131623952;
    public static final int menu_sharea_details = 2131623953;
}
