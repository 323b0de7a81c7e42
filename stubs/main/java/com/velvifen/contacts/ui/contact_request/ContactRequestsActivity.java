// PLACEHOLDER (h9, temporary): stands in for com.velvifen.contacts.ui.contact_request.ContactRequestsActivity (issue 7) only so that the notification
// screens that start it compile on branch h9. DELETE this file at merge once the real class is in the build.
package com.velvifen.contacts.ui.contact_request;

public class ContactRequestsActivity extends android.app.Activity {
}
