/*
 * Extends Contact with a profile's registration date and mutual contact count, which Gson reads
 * from registration_date and mutual_contacts_count. The constructor passes the id and names on to
 * Contact.
 */
package com.velvifen.profile.model;

import com.velvifen.core_lib.models.Contact;
import com.google.gson.annotations.SerializedName;

public class UserProfile extends Contact {

    @SerializedName("registration_date")
    public long registrationDate;

    @SerializedName("mutual_contacts_count")
    public int mutualContactsCount;

    public UserProfile(String userId, String firstName, String lastName) {
        super(userId, firstName, lastName);
    }

    public long getRegistrationDate() {
        return registrationDate;
    }

    public int getMutualContactsCount() {
        return mutualContactsCount;
    }


}
