/*
 * Holds the ID that CategoryTabsFragment reads with getStringArray for its category names.
 */
package app.resources2;

public final class ArrayResources {
   public static final int categories = 2130903040;
}
