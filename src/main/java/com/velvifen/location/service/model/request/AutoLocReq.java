/*
 * Gson request body for a location lookup, sent either as coordinates (latitude and longitude) or
 * as a free-text location_string. Each constructor fills one form. The setters let one instance
 * carry both, since the search screen writes coordinates and text into the same request.
 */
package com.velvifen.location.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;
import com.google.gson.annotations.SerializedName;

public class AutoLocReq extends BaseReq {

    @SerializedName("longitude")
    public Double longitude;
    @SerializedName("latitude")
    public Double latitude;
    @SerializedName("location_string")
    public String locString;

    /**
     * Only coordinates are set; locString stays null.
     */
    public AutoLocReq(double latitude, double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Text form: coordinates are left null until the coordinate setters fill them.
     */
    public AutoLocReq(String locString){
        this.locString = locString;
        this.latitude =  null;
        this.longitude = null;
    }

    /**
     * Unboxes the field, so it throws NullPointerException if the request was built from text and
     * no latitude has been set since.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLocString() {
        return locString;
    }

    public void setLocString(String locString) {
        this.locString = locString;
    }

    /**
     * Unboxes like getLatitude and throws in the same text-only case.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}
