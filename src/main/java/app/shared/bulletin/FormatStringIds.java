package app.shared.bulletin;

import com.velvifen.kapp.R;

/**
 * String resources used by BulletinPostDetailAdapter.
 */
public final class FormatStringIds {
    public static final int html_format_title_post_source = R.string.html_format_title_post_source;
}
