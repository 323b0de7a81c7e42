/*
 * Request body for editing a comment; Gson sends the comment id and the new text under the
 * snake_case keys set on each field.
 */
package com.velvifen.comment_ui.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class EditCommentReq extends BaseReq {
    @SerializedName("comment_body")
    public String body;
    @SerializedName("comment_id")
    public String commentId;

    public EditCommentReq(String commentId, String body) {
        this.commentId = commentId;
        this.body = body;
    }
}
