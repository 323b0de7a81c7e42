/*
 * Request body for renaming a group chat. Gson writes the two fields under the keys group_id and
 * group_name, plus any fields BaseReq declares.
 */
package com.velvifen.messaging.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

/**
 * Renames the group groupId to groupName.
 */
public class RenameGroupChatReq extends BaseReq {

  @SerializedName("group_id") public String groupId;
  @SerializedName("group_name") public String groupName;

  public RenameGroupChatReq(String groupId, String groupName) {
    this.groupId = groupId;
    this.groupName = groupName;
  }
}
