/*
 * Wrapper for the JSON data object, whose only field is the post under the key post.
 */
package com.velvifen.bulletinboard.service.model.response;

import com.velvifen.core_lib.models.Post;
import com.google.gson.annotations.SerializedName;

public class PostData {

    @SerializedName("post")
    public Post post;

    public Post getPost() {
        return post;
    }

}
