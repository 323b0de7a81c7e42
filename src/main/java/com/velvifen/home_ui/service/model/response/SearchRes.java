/*
 * Gson maps each JSON key named in @SerializedName to its field; a key that is absent leaves the
 * field at its default.
 */
package com.velvifen.home_ui.service.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of search hits, paged by offset.
 */
public class SearchRes<T> {

    @SerializedName("posts")
    public List<T> posts;

    @SerializedName("hasMore")
    public boolean hasMore;

    @SerializedName("totalCount")
    public int totalCount;

    /**
     * This field has no getter and is read directly.
     */
    @SerializedName("current_length")
    public int currentLength;

    public List<T> getPosts() {
        return posts;
    }

    /**
     * False when the key is absent, which reads as "no further page".
     */
    public boolean hasMore() {
        return hasMore;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
