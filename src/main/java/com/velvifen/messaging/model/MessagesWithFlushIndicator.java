/*
 * Pairs a list of messages with a flag telling the consumer whether to flush. The flag is fixed by
 * the constructor, while the list can be swapped through setMessages.
 */
package com.velvifen.messaging.model;

import com.velvifen.core_lib.models.Message;

import java.util.List;

public class MessagesWithFlushIndicator {

  public List<Message> messages;
  public boolean shouldFlush;

  public MessagesWithFlushIndicator(List<Message> messages, boolean shouldFlush) {
    this.messages = messages;
    this.shouldFlush = shouldFlush;
  }

  public List<Message> getMessages() {
    return messages;
  }

  public boolean isShouldFlush() {
    return shouldFlush;
  }

  public void setMessages(List<Message> messages) {
    this.messages = messages;
  }
}
