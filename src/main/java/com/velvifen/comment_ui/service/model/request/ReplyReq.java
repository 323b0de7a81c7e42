/*
 * Request body shared by the add, edit and delete reply calls; Gson sends the parent comment id,
 * the reply id and the text as JSON keys.
 */
package com.velvifen.comment_ui.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class ReplyReq extends BaseReq {
    @SerializedName("comment_id")
    public String commentId;
    @SerializedName("body")
    public String body;
    @SerializedName("reply_id")
    public String replyId;

    public ReplyReq(String commentId, String replyId, String body) {
        this.commentId = commentId;
        this.body = body;
        this.replyId = replyId;
    }
}
