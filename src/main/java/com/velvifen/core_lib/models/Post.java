/*
 * Serializable post model that Gson fills from JSON, holding text, location, counters, a nested
 * CommentBase and expiry data. Identity rests on postId, since equals and hashCode both use it, so
 * two instances with the same id count as one in hash-based collections. getUsefulFlag and
 * isActive derive their values rather than returning fields raw. setCommentBase keeps commentCount
 * in step with the comment block it stores.
 */
package com.velvifen.core_lib.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Post implements Serializable {

	/**
	 * Empty string by default, so equals and hashCode have a non-null id on posts built without
	 * one.
	 */
	@SerializedName("post_id") public String postId = "";
	@SerializedName("location_tag") public String locationTag;
	@SerializedName("title") public String title;
	@SerializedName("body") public String body;
	@SerializedName("location") public String location;
	@SerializedName("longitude") public double longitude;
	@SerializedName("latitude") public double latitude;
	@SerializedName("timestamp") public long timestamp;
	@SerializedName("page_timestamp") public long pageTimestamp;
	@SerializedName("source") public String source;
	@SerializedName("nice_count") public int niceCount;
	/**
	 * "-1" is the default when the JSON has no useful key; getUsefulFlag also returns "-1" if the
	 * field was set to null.
	 */
	@SerializedName("useful") public String usefulFlag = "-1";
	@SerializedName("share_count") public int shareCount;
	@SerializedName("comment_count") public int commentCount;
	@SerializedName("comment") public CommentBase commentBase;
	@SerializedName("category") public String category;
	@SerializedName("follow_flag") public boolean followFlag;
	@SerializedName("urgent") public boolean urgent;
	@SerializedName("distance") public String distance;
	/**
	 * Read from expiration_timestamp and compared with System.currentTimeMillis in isActive, so it
	 * is in epoch milliseconds.
	 */
	@SerializedName("expiration_timestamp") public long expiryTimestamp;
	@SerializedName("location_id") public int locationId;

	@Override
	public boolean equals(Object obj) {
		Post post = (Post) obj;
		// Only postId is compared; counts, text and flags may differ between equal posts.
		return postId.equals(post.getPostId());
	}

	@Override
	public int hashCode() {
		// Matches equals: equal ids give equal hashes, and a null id hashes to 0 instead of
		// throwing.
		return postId == null ? 0 : postId.hashCode();
	}

	public String getBody() {
		return body;
	}

	public String getCategory() {
		return category;
	}

	public CommentBase getCommentBase() {
		return commentBase;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getDistance() {
		return distance;
	}

	public long getExpiryTimestamp() {
		return expiryTimestamp;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getLocation() {
		return location;
	}

	public int getLocationId() {
		return locationId;
	}

	public String getLocationTag() {
		return locationTag;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getNiceCount() {
		return niceCount;
	}

	public long getPageTimestamp() {
		return pageTimestamp;
	}

	public String getPostId() {
		return postId;
	}

	public int getShareCount() {
		return shareCount;
	}

	public String getSource() {
		return source;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public String getUsefulFlag() {
		return usefulFlag == null ? "-1" : usefulFlag;
	}

	public boolean isFollowFlag() {
		return followFlag;
	}

	public boolean isUrgent() {
		return urgent;
	}

	/** A post stays active until its expiration timestamp (0 = never expires) has passed. */
	public boolean isActive() {
		// Any value at or below 0 counts as no expiry. With an expiry of 5000 and a clock of 4000
		// the post is active; at a clock of 5000 or later, 5000 > now fails and it is inactive.
		return expiryTimestamp <= 0 || expiryTimestamp > System.currentTimeMillis();
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCommentBase(CommentBase commentBase) {
		this.commentBase = commentBase;
		// commentCount is overwritten from the new block's count, replacing any value set by
		// setCommentCount; the argument must not be null, since getCount is called on it.
		this.commentCount = commentBase.getCount();
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setExpiryTimestamp(long expiryTimestamp) {
		this.expiryTimestamp = expiryTimestamp;
	}

	public void setFollowFlag(boolean followFlag) {
		this.followFlag = followFlag;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLocationId(int locationId) {
		this.locationId = locationId;
	}

	public void setLocationTag(String locationTag) {
		this.locationTag = locationTag;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setNiceCount(int niceCount) {
		this.niceCount = niceCount;
	}

	public void setPageTimestamp(long pageTimestamp) {
		this.pageTimestamp = pageTimestamp;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrgent(boolean urgent) {
		this.urgent = urgent;
	}

	public void setUsefulFlag(String usefulFlag) {
		this.usefulFlag = usefulFlag;
	}
}
