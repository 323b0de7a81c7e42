package com.velvifen.core_lib.models;

import java.io.Serializable;

/**
 * The quoted message a chat message may carry ("quote" in the message JSON and in SendChatReq).
 * The app reads none of its members; it is only passed along, and it is not stored locally.
 */
public class Quote implements Serializable {
}
