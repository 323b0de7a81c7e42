/*
 * Request body that names the conversation to delete; the Java field conversationId is sent under
 * the JSON key thread_id and can be replaced through its setter.
 */
package com.velvifen.messaging.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class DeleteConversationReq extends BaseReq {

  @SerializedName("thread_id") public String conversationId;

  public DeleteConversationReq(String conversationId) {
    this.conversationId = conversationId;
  }

  public void setConversationId(String conversationId) {
    this.conversationId = conversationId;
  }
}
