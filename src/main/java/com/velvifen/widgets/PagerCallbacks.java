package com.velvifen.widgets;

import com.velvifen.core_lib.models.Contact;

/**
 * Callbacks from the pages of a ViewPager to the screen that hosts them.
 */
public final class PagerCallbacks {

    private PagerCallbacks() {
    }

    /** The host opens a user's profile for a contact picked on one of its pages. */
    public interface ViewPagerInterface {
        void showUserProfile(Contact contact);
    }
}
