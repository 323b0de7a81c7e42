/*
 * Request body carrying one notification id, which Gson serializes under the JSON key
 * notification_center_id.
 */
package com.velvifen.notification.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class OpenNotificationReq extends BaseReq {
    @SerializedName("notification_center_id")
    public String notificationId;


    public OpenNotificationReq(String notificationId) {
        this.notificationId = notificationId;
    }
}
