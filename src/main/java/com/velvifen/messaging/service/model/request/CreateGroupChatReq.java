/*
 * Request body that creates a group chat named group_name with the listed member ids; the
 * constructor takes the ids before the name.
 */
package com.velvifen.messaging.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateGroupChatReq extends BaseReq {

  @SerializedName("members") public List<String> memberIds;
  @SerializedName("group_name") public String groupName;

  public CreateGroupChatReq(List<String> memberIds, String groupName) {
    this.memberIds = memberIds;
    this.groupName = groupName;
  }
}
