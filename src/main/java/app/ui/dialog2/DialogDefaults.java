/*
 * One shared boxed default of 35; compare it with equals, not ==.
 */
package app.ui.dialog2;

public class DialogDefaults {
  public static final Integer DEFAULT_VALUE = new Integer(35);

}
