/*
 * Declares four int constants, 2131755008 to 2131755011; IdResources reuses these names with
 * different values.
 */
package app.resources;

public final class NavigationResources {
    public static final int nav_auth = 2131755008;

    public static final int nav_login = 2131755009;

    public static final int nav_reset_password = 2131755010;

    public static final int nav_sign_up = 2131755011;
}
