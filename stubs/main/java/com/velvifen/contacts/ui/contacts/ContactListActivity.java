// PLACEHOLDER (h9, temporary): stands in for com.velvifen.contacts.ui.contacts.ContactListActivity (issue 7) only so that the notification
// screens that start it compile on branch h9. DELETE this file at merge once the real class is in the build.
package com.velvifen.contacts.ui.contacts;

public class ContactListActivity extends android.app.Activity {
}
