/*
 * Gson model for a place, identified by placeId, with a saved flag from the saved key and a
 * loading flag. loading has no SerializedName, so Gson maps it under its field name.
 */
package com.velvifen.core_lib.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Serializable {

    @SerializedName("place")
    public String place;
    @SerializedName("place_id")
    public String placeId;
    @SerializedName("uid")
    public String uid;
    @SerializedName("saved")
    public boolean isSaved;
    public boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public Location(String place, String placeId) {
        // Without a no-arg constructor, Gson builds parsed objects without running this
        // constructor; loading is false for them anyway, as the field default.
        this.loading = false;
        this.place = place;
        this.placeId = placeId;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by placeId alone; obj must be a Location and this placeId must not be null.
        return placeId.equals(((Location) obj).getPlaceId());
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public String getUid() {
        return uid;
    }
}
