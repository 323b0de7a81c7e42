/*
 * Holds a user's account data, read by Gson from the JSON keys named in each SerializedName
 * annotation. There are getters for every mapped field but setters only for first name, last name,
 * gender id and gender. All fields are also public, so they can be read and written directly.
 * Being Serializable, an instance can be passed as a serialized object.
 */
package com.velvifen.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAccount implements Serializable {

	@SerializedName("first_name")
	public String firstName;

	public String getBirthday() {
		return birthday;
	}

	@SerializedName("birthday")
	public String birthday;

	@SerializedName("last_name")
	public String lastName;

	@SerializedName("isEmailVerified")
	public boolean isEmailVerified;

	/**
	 * Read from JSON as a number but exposed as a String by getUserId.
	 */
	@SerializedName("user_id")
	public int userId;

	@SerializedName("post_count")
	public int postCount;

	@SerializedName("notification_id")
	public int notificationId;

	@SerializedName("status")
	public String status;

	/**
	 * Mapped as an int rather than a boolean, so callers must compare it numerically.
	 */
	@SerializedName("isError")
	public int isError;

	@SerializedName("email_address")
	public String emailAddress;

	@SerializedName("isMobileVerified")
	public boolean isMobileVerified;

	@SerializedName("verified_badge")
	public String verifiedBadge;

	@SerializedName("gender_id")
	public String genderId;

	@SerializedName("profile_pic")
	public String profilePic;

	@SerializedName("contact_requests")
	public int contactRequests;

	@SerializedName("gender")
	public String gender;

	@SerializedName("saved_posts_count")
	public int savedPostCount;

	@SerializedName("conversation_id")
	public String conversationId;

	@SerializedName("mobile_number")
	public String mobileNumber;

	/**
	 * The Java name differs from its JSON key. The field can be renamed as long as the annotation
	 * keeps the key.
	 */
	@SerializedName("contact_request_outgoing")
	public int sentRequestCount;

	@SerializedName("contact_list")
	public int contactList;

	@SerializedName("message")
	public String message;

	public String getFirstName(){
		return firstName;
	}

	public String getLastName(){
		return lastName;
	}

	public boolean isEmailVerified(){
		return isEmailVerified;
	}

	/**
	 * An absent user_id leaves the int at 0, so this returns "0" rather than null.
	 */
	public String getUserId(){
		return String.valueOf(userId);
	}

	public int getPostCount(){
		return postCount;
	}

	public int getNotificationId(){
		return notificationId;
	}

	public String getStatus(){
		return status;
	}

	public int getIsError(){
		return isError;
	}

	public String getEmailAddress(){
		return emailAddress;
	}

	public boolean isMobileVerified(){
		return isMobileVerified;
	}

	public String getVerifiedBadge(){
		return verifiedBadge;
	}

	public String getGenderId(){
		return genderId;
	}

	public String getProfilePic(){
		return profilePic;
	}

	public int getContactRequests(){
		return contactRequests;
	}

	public String getGender(){
		return gender;
	}

	public int getSavedPostCount(){
		return savedPostCount;
	}

	public String getConversationId(){
		return conversationId;
	}

	public String getMobileNumber(){
		return mobileNumber;
	}

	public int getSentRequestCount() {
		return sentRequestCount;
	}

	public int getContactList(){ return contactList; }

	public String getMessage(){
		return message;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public void setGenderId(String genderId){
		this.genderId = genderId;
	}

	public void setGender(String gender){
		this.gender = gender;
	}

}
