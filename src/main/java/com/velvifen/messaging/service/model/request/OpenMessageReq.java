/*
 * Request body that identifies one message by its message_id together with its sender_id and
 * recipient_id, all fixed by the constructor and serialized under those keys.
 */
package com.velvifen.messaging.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class OpenMessageReq extends BaseReq {

  @SerializedName("sender_id") public String senderId;
  @SerializedName("recipient_id") public String recipientId;
  @SerializedName("message_id") public String messageId;

  public OpenMessageReq(String senderId, String recipientId, String messageId) {
    this.senderId = senderId;
    this.recipientId = recipientId;
    this.messageId = messageId;
  }
}
