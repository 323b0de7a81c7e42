/*
 * Lists int ids for menu resources; the numbers skip values, for example from 2131623939 to
 * 2131623943.
 */
package app.resources.ids;

public final class MenuResources {
  public static final int bottom_menu_community_comment = 2131623936;
  public static final int bottom_menu_community_details = 2131623937;
  public static final int bottom_menu_fullview_comment = 2131623938;
  public static final int bottom_menu_post_comment = 2131623939;
  /**
   * Assigned in the static block, so it is not a compile-time constant and cannot label a switch
   * case.
   */
  public static final int menu_search;

  public static final int menu_authentication_screen = 2131623943;

  public static final int menu_change_loc_close = 2131623944;

  public static final int menu_change_profile_photo = 2131623945;

  public static final int menu_edit_community_post = 2131623947;

  public static final int menu_sharea_create_post = 2131623952;

  public static final int menu_sharea_details = 2131623953;

  static {
    menu_search = 2131623951;
  }
}
