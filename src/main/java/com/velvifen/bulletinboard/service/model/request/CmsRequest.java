/*
 * Gson request body recording that a user followed a link from a post. It carries the user id,
 * post id and link destination.
 */
package com.velvifen.bulletinboard.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class CmsRequest extends BaseReq {
    public CmsRequest(String kappId, String postId, String clickDest) {
        this.kappUserId = kappId;
        // The constructor sets action_taken and clicked_content to the same fixed value, so
        // callers supply only the ids and destination.
        this.actionTaken = "LinkClickExternal";
        this.clickContent = "LinkClickExternal";
        this.postId = postId;
        this.linkDestination = clickDest;
    }

    @SerializedName("kapp_user_id")
    public String kappUserId;
    @SerializedName("action_taken")
    public String actionTaken;
    @SerializedName("clicked_content")
    public String clickContent;
    @SerializedName("post_id")
    public String postId;
    @SerializedName("link_destination")
    public String linkDestination;
}
