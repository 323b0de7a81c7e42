/*
 * Request body naming one comment for deletion; Gson writes the two ids under the keys post_id and
 * comment_id.
 */
package com.velvifen.bulletinboard.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class DeletePostCommentReq extends BaseReq {
    @SerializedName("post_id")
    public String postId;
    @SerializedName("comment_id")
    public String commentId;

    public DeletePostCommentReq(String postId, String commentId) {
        this.postId = postId;
        this.commentId = commentId;
    }
}
