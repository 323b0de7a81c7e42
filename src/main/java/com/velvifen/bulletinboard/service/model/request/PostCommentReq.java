/*
 * Request body for adding a comment to a post; Gson writes the text under the key body and the
 * post under post_id.
 */
package com.velvifen.bulletinboard.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class PostCommentReq extends BaseReq {
    @SerializedName("post_id")
    public String postId;
    @SerializedName("body")
    public String body;

    public PostCommentReq(String postId, String body) {
        this.postId = postId;
        this.body = body;
    }

}
