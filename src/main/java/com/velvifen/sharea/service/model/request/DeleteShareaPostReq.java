/*
 * Request body for deleting a post, carrying only the constructor's id under "post_id".
 * ShareaService sends it as the body of a DELETE to sharea/delete.
 */
package com.velvifen.sharea.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class DeleteShareaPostReq extends BaseReq {
    public DeleteShareaPostReq(String postId) {
        this.postId = postId;
    }

    @SerializedName("post_id")
    public String postId;

    public String getPostId() {
        return postId;
    }
}
