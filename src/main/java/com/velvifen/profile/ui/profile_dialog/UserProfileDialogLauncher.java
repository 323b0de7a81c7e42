/*
 * Hosts UserProfileDialog for the Contact passed under bundle_contact and finishes when the dialog
 * is dismissed. When the activity is recreated, it reuses the dialog that the fragment manager
 * restored instead of adding a second one.
 */
package com.velvifen.profile.ui.profile_dialog;

import android.os.Bundle;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.profile.model.UserProfile;

public class UserProfileDialogLauncher extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AppLifeCycleUtil("ViewProfileModal", getLifecycle());
        Contact contact = (Contact) getIntent().getExtras().getSerializable("bundle_contact");
        for (Object fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserProfileDialog) {
                // A dialog restored after recreation keeps neither its listener nor its contact.
                UserProfileDialog restored = (UserProfileDialog) fragment;
                restored.dismissListener = this::finish;
                // Rebuilt the same way as in showForContact, with NON-CONTACT until the reload in
                // onResume.
                restored.contact = new UserProfile(contact.getUserId(), contact.getFirstName(), contact.getLastName());
                restored.contact.setStatus("NON-CONTACT");
                return;
            }
        }
        UserProfileDialog userProfileDialog = new UserProfileDialog();
        userProfileDialog.dismissListener = this::finish;
        userProfileDialog.showForContact(contact, getSupportFragmentManager());
    }

    /**
     * Back presses do nothing at the activity level; the activity ends only through the dialog's
     * dismiss listener.
     */
    @Override
    public void onBackPressed() {}



}
