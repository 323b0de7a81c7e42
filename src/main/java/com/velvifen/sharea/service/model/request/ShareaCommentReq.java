/*
 * Request body for posting a comment. The constructor's post id and text become the "post_id" and
 * "body" keys of the JSON sent to bulletinboard/user/comment.
 */
package com.velvifen.sharea.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class ShareaCommentReq extends BaseReq {
    public ShareaCommentReq(String postId, String body) {
        this.postId = postId;
        this.body = body;
    }

    @SerializedName("post_id")
    public String postId;

    @SerializedName("body")
    public String body;
}
