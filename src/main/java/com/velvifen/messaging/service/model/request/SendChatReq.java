/*
 * Request body for sending a chat message. It carries the text, the sender and recipient ids and a
 * timestamp, and can attach a post, a quote or a community post, which Gson serializes as nested
 * JSON objects. Every field has a getter except communityPost, which is read through its public
 * field.
 */
package com.velvifen.messaging.service.model.request;

import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.Quote;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class SendChatReq extends BaseReq {

  @SerializedName("message") public String message;
  @SerializedName("sender_id") public String senderId;
  @SerializedName("recipient_id") public String recipientId;
  /**
   * The Java field timestamp is sent under the JSON key local_timestamp.
   */
  @SerializedName("local_timestamp") public long timestamp;
  /**
   * Attachments may be null, and by default Gson leaves null fields out of the JSON.
   */
  @SerializedName("post") public Post post;
  @SerializedName("quote") public Quote quote;
  @SerializedName("community_post") public ShareaPost communityPost;

  public SendChatReq(String message, String senderId, String recipientId, long timestamp,
      Post post, Quote quote, ShareaPost communityPost) {
    this.message = message;
    this.senderId = senderId;
    this.recipientId = recipientId;
    this.timestamp = timestamp;
    this.post = post;
    this.quote = quote;
    this.communityPost = communityPost;
  }

  public String getMessage() {
    return message;
  }

  public String getSenderId() {
    return senderId;
  }

  public String getRecipientId() {
    return recipientId;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public Post getPost() {
    return post;
  }

  public Quote getQuote() {
    return quote;
  }
}
