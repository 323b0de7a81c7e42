/*
 * Request body naming a comment to delete. Gson writes the two constructor strings as "post_id"
 * and "comment_id", and ShareaService sends them inside an HTTP DELETE.
 */
package com.velvifen.sharea.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class DeleteCommentReq extends BaseReq {

    public DeleteCommentReq(String postId, String commentId) {
        this.postId = postId;
        this.commentId = commentId;
    }

    @SerializedName("post_id")
    public String postId;

    @SerializedName("comment_id")
    public String commentId;
}
