/*
 * Makes the toolbar's back button behave like the system back press by calling onBackPressed on
 * the activity.
 */
package app.contacts.list2;

import android.view.View;

import com.velvifen.contacts.ui.contacts.ContactListActivity;

public final class BackClickListener implements View.OnClickListener {

    public final ContactListActivity activity;

    public BackClickListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

}
