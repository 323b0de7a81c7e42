/*
 * Copies six color ids from R for the inbox list and share-post adapter; jelly_bean, silver and
 * sunglow are the same R fields as in the sharea Colors holder.
 */
package app.modules.messaging;

import com.velvifen.kapp.R;

/**
 * Color resources used by InboxFragment, SharePostAdapter.
 */
public final class ColorIds {
    public static final int cornflower = R.color.cornflower;
    public static final int cornflower_blue = R.color.cornflower_blue;
    public static final int jelly_bean = R.color.jelly_bean;
    public static final int ocean = R.color.ocean;
    public static final int silver = R.color.silver;
    public static final int sunglow = R.color.sunglow;
}
