/*
 * Holds one drawable id, assigned in the static block rather than inline.
 */
package app.resources3;

public final class DrawableResources {
    public static final int ic_launcher;

    static {
        ic_launcher = 2131689472;
    }
}
