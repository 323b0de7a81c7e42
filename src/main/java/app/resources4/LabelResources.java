/*
 * Integer resource ids for count labels and a badge content description, as static final ints that
 * the compiler inlines at each use.
 */
package app.resources4;

public final class LabelResources {
  public static final int label_contact_count = 2131820544;

  public static final int label_post_comment_count = 2131820545;

  public static final int label_post_count = 2131820546;

  public static final int label_post_share_count = 2131820547;

  public static final int label_saved_posts_count = 2131820549;

  public static final int mtrl_badge_content_description = 2131820550;
}
