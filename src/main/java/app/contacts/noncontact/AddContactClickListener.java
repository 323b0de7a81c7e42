/*
 * Forwards each click on the view it is attached to into the activity by calling a() on the
 * activity's addContactAction; it holds no other state.
 */
package app.contacts.noncontact;

import android.view.View;

import com.velvifen.contacts.ui.non_contact_search.NonContactActivity;

public final class AddContactClickListener implements View.OnClickListener {
    public final NonContactActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.addContactAction.a();
    }

    public AddContactClickListener(NonContactActivity nonContactActivity) {
        this.activity = nonContactActivity;
    }
}
