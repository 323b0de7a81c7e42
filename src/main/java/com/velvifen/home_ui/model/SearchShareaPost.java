package com.velvifen.home_ui.model;

import com.velvifen.core_lib.models.ShareaPost;

/**
 * A community post as the search returns it: the post itself, with the time the result shows.
 */
public class SearchShareaPost extends ShareaPost {

    public long getPostTimestamp() {
        return getTimestamp();
    }
}
