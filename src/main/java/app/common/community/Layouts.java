package app.common.community;

import com.velvifen.kapp.R;

/**
 * Layout resources used by ShareaFragment.
 */
public final class Layouts {
    public static final int fragment_community_feed_board = R.layout.fragment_community_feed_board;
}
