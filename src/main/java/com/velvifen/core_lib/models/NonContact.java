/*
 * Serializable user profile that Gson maps from JSON. Its name getters pass the raw fields through
 * TextFormatter.orEmpty and build the full name and initials from those results, and equality is
 * by userId alone.
 */
package com.velvifen.core_lib.models;

import com.google.gson.annotations.SerializedName;

import app.util.TextFormatter;

import java.io.Serializable;
import java.util.Objects;

public class NonContact implements Serializable {

  @SerializedName("user_id") public String userId;
  @SerializedName("first_name") public String firstName;
  @SerializedName("last_name") public String lastName;
  /**
   * Deserialized but not read by getFullName, which rebuilds the name from the first and last name
   * getters instead.
   */
  @SerializedName("full_name") public String fullName;
  @SerializedName("profile_pic") public String profilePic;
  @SerializedName("verified_badge") public String verifiedBadge;
  @SerializedName("status") public String status;

  @Override
  public boolean equals(Object obj) {
    NonContact nonContact = (NonContact) obj;
    // Compares userId only; a null argument throws NullPointerException from requireNonNull rather
    // than returning false.
    return userId.equals(Objects.requireNonNull(nonContact).getUserId());
  }

  public String getFirstName() {
    return TextFormatter.orEmpty(firstName);
  }

  public String getFullName() {
    return getFirstName() + ' ' + getLastName();
  }

  public String getInitials() {
    return TextFormatter.initials(getFirstName(), getLastName());
  }

  public String getLastName() {
    return TextFormatter.orEmpty(lastName);
  }

  public String getProfilePic() {
    return profilePic;
  }

  public String getStatus() {
    return status;
  }

  public String getUserId() {
    return userId;
  }

  public String getVerifiedBadge() {
    return verifiedBadge;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
