/*
 * Request body that removes user_id from the group thread thread_id; the constructor takes the
 * user before the thread.
 */
package com.velvifen.messaging.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class RemoveGroupChatMemberReq extends BaseReq {

  @SerializedName("user_id") public String userId;
  @SerializedName("thread_id") public String threadId;

  public RemoveGroupChatMemberReq(String userId, String threadId) {
    this.userId = userId;
    this.threadId = threadId;
  }
}
