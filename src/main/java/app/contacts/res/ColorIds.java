/*
 * Six constants, each the matching R.color id, give the contact adapters and the received-requests
 * screen one place to name their colors.
 */
package app.contacts.res;

import com.velvifen.kapp.R;

/**
 * Color resources used by ContactRequestAdapter, NonContactAdapter, ReceivedRequestsFragment.
 */
public final class ColorIds {
    public static final int cornflower = R.color.cornflower;
    public static final int cornflower_blue = R.color.cornflower_blue;
    public static final int half_baked = R.color.half_baked;
    public static final int ocean = R.color.ocean;
    public static final int valencia = R.color.valencia;
    public static final int white = R.color.white;
}
