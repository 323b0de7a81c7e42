/*
 * Click listener that goes back through the activity's OnBackPressedDispatcher rather than calling
 * onBackPressed directly, so any enabled back callbacks registered there run first.
 */
package app.contacts.search.ui;

import android.view.View;

import com.velvifen.contacts.ui.contact_search.ContactSearchActivity;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final ContactSearchActivity activity;

    public ClearSearchClickListener(ContactSearchActivity contactSearchActivity) {
        this.activity = contactSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
