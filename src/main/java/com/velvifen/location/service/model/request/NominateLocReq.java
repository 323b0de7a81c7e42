/*
 * Gson request body used to save or delete a saved location. The two-argument form carries
 * location text and place_id, and is used when adding a location. The uid form names an existing
 * saved entry and is used with null place fields when deleting one. The Integer form adds a
 * nominated value to the two-argument form.
 */
package com.velvifen.location.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class NominateLocReq extends BaseReq {
    @SerializedName("location")
    public String location;
    @SerializedName("place_id")
    public String placeId;
    @SerializedName("uid")
    public String uid;

    @SerializedName("nominated")
    public Integer nominated;

    public NominateLocReq(String location, String placeId){
        this.location = location;
        this.placeId = placeId;
    }

    public NominateLocReq(String location, String placeId, String uid){
        this.location = location;
        this.placeId = placeId;
        this.uid = uid;
    }


    /**
     * Chains to the two-argument constructor, so uid stays null in this form.
     */
    public NominateLocReq(String location, String placeId, Integer nominated){
        this(location,placeId);
        this.nominated = nominated;
    }
}
