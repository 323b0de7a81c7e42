/*
 * Named int identifiers for the app's menu resources, used wherever a menu id is expected. Because
 * each field is a static final int constant, Java copies its value into every class that uses it,
 * so a changed value only takes effect in code compiled again afterwards.
 */
package app.resource.ids;

public final class MenuIds {
  public static final int bottom_menu_community_comment = 2131623936;

  public static final int bottom_menu_community_details = 2131623937;

  public static final int bottom_menu_fullview_comment = 2131623938;

  public static final int bottom_menu_post_comment = 2131623939;

  public static final int menu_account_edit_save = 2131623941;

  public static final int menu_account_information = 2131623942;

  public static final int menu_authentication_screen = 2131623943;

  public static final int menu_change_loc_close = 2131623944;

  public static final int menu_change_profile_photo = 2131623945;

  public static final int menu_contact_list = 2131623946;

  public static final int menu_edit_community_post = 2131623947;

  public static final int menu_gc = 2131623948;

  public static final int menu_group_chat_contact_selection = 2131623949;

  public static final int menu_inbox = 2131623950;

  public static final int menu_sharea_create_post = 2131623952;

  public static final int menu_sharea_details = 2131623953;

  public static final int menu_upload_profile_photo = 2131623954;
}
