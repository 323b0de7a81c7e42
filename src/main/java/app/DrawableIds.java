/*
 * Constant holder that re-exports drawable ids from the generated R class, one public static final
 * int per drawable, so callers in the package read them from here.
 */
package app;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by CategoryIconKt, InputDialogFragment, VerifiedBadgeText.
 */
public final class DrawableIds {
    /**
     * Each value is copied from R.drawable, so it follows whatever id the build assigns, and
     * removing a drawable breaks compilation at this line.
     */
    public static final int ic_alisto = R.drawable.ic_alisto;
    public static final int ic_all = R.drawable.ic_all;
    public static final int ic_deals = R.drawable.ic_deals;
    public static final int ic_ganaps = R.drawable.ic_ganaps;
    public static final int ic_health = R.drawable.ic_health;
    public static final int ic_jobs = R.drawable.ic_jobs;
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
    public static final int ic_transport = R.drawable.ic_transport;
    public static final int ic_verified_badge_corporate_partner = R.drawable.ic_verified_badge_corporate_partner;
    public static final int ic_verified_badge_individual_personality = R.drawable.ic_verified_badge_individual_personality;
}
