/*
 * Exposes one public compile-time int constant that other code can reference directly.
 */
package app.core;

public final class IconRes {

    public static final int ic_launcher = 2131689472;
}
