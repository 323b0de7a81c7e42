/*
 * Gson model for a page of comments. It holds the count from the count key and the list from the
 * comments key, which starts empty so a response without that key still gives a usable list. count
 * is stored as given and is not derived from the list size.
 */
package com.velvifen.core_lib.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentBase implements Serializable {

    @SerializedName("count")
    public int count;
    @SerializedName("comments")
    public List<Comment> comments = new ArrayList<>();

    public CommentBase() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }
}
