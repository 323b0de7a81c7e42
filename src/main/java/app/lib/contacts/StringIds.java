package app.lib.contacts;

import com.velvifen.kapp.R;

/**
 * String resources used by ContactActionObserver.
 */
public final class StringIds {
    public static final int contact_remove_success_message = R.string.contact_remove_success_message;
}
