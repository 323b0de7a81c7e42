/*
 * Serializable media entry that Gson fills from JSON with a URL, title, description, location,
 * keys and a timestamp. setUrl is the only setter, so the other fields change only through
 * deserialization or direct public field writes.
 */
package com.velvifen.core_lib.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostMedia implements Serializable {

	@SerializedName("url") public String url;
	@SerializedName("title") public String title;
	@SerializedName("description") public String description;
	@SerializedName("location") public String location;
	@SerializedName("keys") public String keys;
	@SerializedName("timestamp") public long timestamp;

	public String getDescription() {
		return description;
	}

	public String getKeys() {
		return keys;
	}

	public String getLocation() {
		return location;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
