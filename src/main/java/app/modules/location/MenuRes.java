package app.modules.location;

/**
 * Menu resources used by ChangeLocationActivity.
 */
public final class MenuRes {
    public static final int menu_change_loc_close = 2131623944;
}
