/*
 * Named int identifiers for the app's font resources, so code can refer to each font by name
 * instead of a raw number.
 */
package app.resource.ids;

public final class FontIds {
  public static final int muli_bold = 2131296256;

  public static final int muli_extra_bold = 2131296257;

  public static final int muli_italic = 2131296258;

  public static final int muli_light = 2131296259;

  public static final int muli_regular = 2131296260;
}
