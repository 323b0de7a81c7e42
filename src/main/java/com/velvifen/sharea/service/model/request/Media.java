/*
 * One media entry, serialized as a JSON object with a single "url" key.
 */
package com.velvifen.sharea.service.model.request;

import com.google.gson.annotations.SerializedName;

public class Media {
    @SerializedName("url")
    public String url;

    public Media(String url) {
        this.url = url;
    }
}
