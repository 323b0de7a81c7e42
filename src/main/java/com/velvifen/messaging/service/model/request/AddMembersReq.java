/*
 * Request body that adds the listed member ids to the group named by group_id; memberIds is
 * serialized under the JSON key "members".
 */
package com.velvifen.messaging.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddMembersReq extends BaseReq {

  @SerializedName("group_id") public String groupId;
  @SerializedName("members") public List<String> memberIds;

  public AddMembersReq(List<String> memberIds, String groupId) {
    this.memberIds = memberIds;
    this.groupId = groupId;
  }
}
