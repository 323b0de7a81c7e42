/*
 * Each constant equals one R.drawable id. ic_spinner_blue is the same id that Drawables,
 * Resources2Ids and app.lib.ui.DrawableIds name, so a change to that drawable reaches all of those
 * screens.
 */
package app.contacts.res;

import com.velvifen.kapp.R;

/**
 * Drawable resources used by ContactRequestAdapter, ContactSentAdapter, ContactsAdapter, InboxFragment, NonContactAdapter, ReceivedRequestsFragment.
 */
public final class DrawableIds {
    public static final int btn_round_java = R.drawable.btn_round_java;
    public static final int ic_cancel_invite_white = R.drawable.ic_cancel_invite_white;
    public static final int ic_contact_add = R.drawable.ic_contact_add;
    public static final int ic_contact_respond = R.drawable.ic_contact_respond;
    public static final int ic_spinner_blue = R.drawable.ic_spinner_blue;
    public static final int list_divider_foam = R.drawable.list_divider_foam;
}
