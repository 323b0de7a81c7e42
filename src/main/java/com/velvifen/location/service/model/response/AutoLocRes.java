/*
 * Gson response for a location lookup: an error flag, a message, and the matched locations, which
 * are read from the "body" key. The flag is kept as text, so callers compare strings rather than
 * booleans.
 */
package com.velvifen.location.service.model.response;

import com.velvifen.core_lib.models.Location;
import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoLocRes extends BaseReq {

    @SerializedName("isError")
    public String isError;
    @SerializedName("message")
    public String message;
    /**
     * The list is null, not empty, if the response has no body key.
     */
    @SerializedName("body")
    public List<Location> locationList;

    public String getIsError() {
        return isError;
    }

    public List<Location> getLocationList() {
        return locationList;
    }

    public String getMessage() {
        return message;
    }
}
