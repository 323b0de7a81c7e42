package com.velvifen.home_ui.model;

import com.velvifen.core_lib.models.Post;

/**
 * A bulletin post as the search returns it: the post itself, with the time the result shows.
 */
public class SearchBulletinPost extends Post {

    public long getPostTimestamp() {
        return getTimestamp();
    }
}
