/*
 * Serializable post record that Gson maps from JSON, carrying a person's names, picture and badge,
 * counters, a nested CommentBase and a list of PostMedia. Like Post, it uses postId alone for
 * equals and hashCode. The name helpers join or pass firstName and lastName as stored, without the
 * orEmpty handling NonContact applies. setCommentBase updates commentCount from the block it
 * stores.
 */
package com.velvifen.core_lib.models;

import com.google.gson.annotations.SerializedName;

import app.util.TextFormatter;

import java.io.Serializable;
import java.util.List;

public class ShareaPost implements Serializable {

	/**
	 * Empty by default, so equals and hashCode have a non-null id on instances built without one.
	 */
	@SerializedName("post_id") public String postId = "";
	@SerializedName("first_name") public String firstName;
	@SerializedName("last_name") public String lastName;
	@SerializedName("user_id") public String userId;
	@SerializedName("place_id") public String placeId;
	@SerializedName("location") public String location;
	@SerializedName("original_timestamp") public long originalTimestamp;
	@SerializedName("timestamp") public long timestamp;
	@SerializedName("body") public String body;
	@SerializedName("profile_pic") public String profilePic;
	/**
	 * Defaults to "-1", but getUsefulFlag returns the field as is, so a JSON null stays null here,
	 * unlike Post.
	 */
	@SerializedName("useful") public String usefulFlag = "-1";
	@SerializedName("nice_count") public int niceCount;
	@SerializedName("share_count") public int shareCount;
	@SerializedName("comment_count") public int commentCount;
	@SerializedName("follow_flag") public boolean followFlag = false;
	@SerializedName("comment") public CommentBase commentBase;
	/**
	 * Stays null when the JSON has no media key; getMediaList hands back this same list object.
	 */
	@SerializedName("media") public List<PostMedia> mediaList;
	@SerializedName("area_type") public String areaType;
	@SerializedName("verified_badge") public String verifiedBadge;
	/**
	 * The JSON key edited maps to isEdited, which is read by isEdited() and written by setEdited.
	 */
	@SerializedName("edited") public boolean isEdited;

	@Override
	public boolean equals(Object obj) {
		ShareaPost sharEAPost = (ShareaPost) obj;
		// Equality uses postId only, matching hashCode below.
		return postId.equals(sharEAPost.getPostId());
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0, so hashCode still works after setPostId(null).
		return postId == null ? 0 : postId.hashCode();
	}

	public String getAreaType() {
		return areaType;
	}

	public String getBody() {
		return body;
	}

	public CommentBase getCommentBase() {
		return commentBase;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getFullName() {
		// Plain concatenation: with firstName "Ana" and lastName null the result is "Ana null",
		// because Java turns a null String into the text null.
		return firstName + ' ' + lastName;
	}

	public String getInitials() {
		// Passes the raw fields, which may be null, straight to TextFormatter.initials.
		return TextFormatter.initials(firstName, lastName);
	}

	public String getLastName() {
		return lastName;
	}

	public String getLocation() {
		return location;
	}

	public List<PostMedia> getMediaList() {
		return mediaList;
	}

	public int getNiceCount() {
		return niceCount;
	}

	public long getOriginalTimestamp() {
		return originalTimestamp;
	}

	public String getPlaceId() {
		return placeId;
	}

	public String getPostId() {
		return postId;
	}

	public String getProfilePic() {
		return profilePic;
	}

	public int getShareCount() {
		return shareCount;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getUsefulFlag() {
		return usefulFlag;
	}

	public String getUserId() {
		return userId;
	}

	public String getVerifiedBadge() {
		return verifiedBadge;
	}

	public boolean isEdited() {
		return isEdited;
	}

	public boolean isFollowFlag() {
		return followFlag;
	}

	public void setAreaType(String areaType) {
		this.areaType = areaType;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCommentBase(CommentBase commentBase) {
		this.commentBase = commentBase;
		// Also overwrites commentCount with commentBase.getCount(), so the argument must not be
		// null.
		this.commentCount = commentBase.getCount();
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setEdited(boolean edited) {
		isEdited = edited;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setFollowFlag(boolean followFlag) {
		this.followFlag = followFlag;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMediaList(List<PostMedia> mediaList) {
		this.mediaList = mediaList;
	}

	public void setNiceCount(int niceCount) {
		this.niceCount = niceCount;
	}

	public void setOriginalTimestamp(long originalTimestamp) {
		this.originalTimestamp = originalTimestamp;
	}

	public void setPlaceId(String placeId) {
		this.placeId = placeId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public void setProfilePic(String profilePic) {
		this.profilePic = profilePic;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setUsefulFlag(String usefulFlag) {
		this.usefulFlag = usefulFlag;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVerifiedBadge(String verifiedBadge) {
		this.verifiedBadge = verifiedBadge;
	}
}
