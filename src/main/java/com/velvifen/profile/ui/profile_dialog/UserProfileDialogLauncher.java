package com.velvifen.profile.ui.profile_dialog;

import android.os.Bundle;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.util.AppLifeCycleUtil;

/**
 * Hosts the dialog for the Contact passed under "bundle_contact", and finishes itself when the
 * dialog is dismissed.
 */
public class UserProfileDialogLauncher extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AppLifeCycleUtil("ViewProfileModal", getLifecycle());
        Contact contact = (Contact) getIntent().getExtras().getSerializable("bundle_contact");
        UserProfileDialog userProfileDialog = new UserProfileDialog();
        userProfileDialog.dismissListener = this::finish;
        userProfileDialog.showForContact(contact, getSupportFragmentManager());
    }

    /**
     * Back does nothing here. The screen closes only through the dialog's dismissal.
     */
    @Override
    public void onBackPressed() {}



}
