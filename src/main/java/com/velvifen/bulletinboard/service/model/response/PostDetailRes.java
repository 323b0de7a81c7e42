/*
 * Gson-mapped post detail reply; getPost unwraps the nested data object and throws
 * NullPointerException when data was missing from the JSON.
 */
package com.velvifen.bulletinboard.service.model.response;

import com.velvifen.core_lib.models.Post;
import com.google.gson.annotations.SerializedName;

public class PostDetailRes {
    @SerializedName("message")
    public String message;

    @SerializedName(("data"))
    public PostData post;

    public String getMessage() {
        return message;
    }

    public Post getPost() { return post.getPost(); }
}
