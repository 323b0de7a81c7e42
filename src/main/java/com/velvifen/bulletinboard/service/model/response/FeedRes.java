/*
 * Gson-mapped feed page whose post list arrives under the JSON key body; the repository reads
 * getPosts to cache the list and emit it.
 */
package com.velvifen.bulletinboard.service.model.response;

import com.velvifen.core_lib.models.Post;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedRes {

    @SerializedName("body")
    public List<Post> posts;

    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }

    public List<Post> getPosts() {
        return posts;
    }
}
