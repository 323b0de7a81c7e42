/*
 * Holds int ids for string resources; only label_results_for_keyword is set in the static block
 * and so is no compile-time constant.
 */
package app.resources.ids;

public final class StringResources {
  public static final int label_contact_count = 2131820544;

  public static final int mtrl_badge_content_description = 2131820550;

  public static final int label_post_comment_count = 2131820545;

  public static final int label_post_share_count = 2131820547;

  public static final int label_results_for_keyword;

  static {
    label_results_for_keyword = 2131820548;
  }
}
