/*
 * Reacts to the result of removing a contact. Loading turns on the activity's progress helper;
 * success or error turns it off and shows a toast.
 */
package app.contacts.list2;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.velvifen.contacts.ui.contacts.ContactListActivity;

import app.lib.contacts.StringIds;
import app.core.resource.Resource;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ContactActionObserver<T> implements Observer {

    public final ContactListActivity activity;

    public ContactActionObserver(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        if (Intrinsics.areEqual(resource, Resource.Loading.INSTANCE)) {
            // Loading is a single shared instance, so it is matched by equality rather than by
            // type.
            ContactListActivity.getProgressHelper(activity).setLoading(true);
        } else if (resource instanceof Resource.Success) {
            ContactListActivity.getProgressHelper(activity).setLoading(false);
            // Writing true to pageTrigger starts a fresh contacts load with its reset flag set, so
            // the list reflects the removal.
            ContactListActivity.getContactsViewModel(activity).pageTrigger.setValue(Boolean.valueOf(true));
            AppUtils.showToast(
                    activity, activity.getResources().getString(StringIds.contact_remove_success_message),
                    Toast.LENGTH_LONG, true
            );
        } else if (resource instanceof Resource.ErrorState) {
            ContactListActivity.getProgressHelper(activity).setLoading(false);
            // The toast text comes straight from the exception carried by the error state.
            AppUtils.showToast(activity, ((Resource.ErrorState) resource).exception.getMessage(),
                    Toast.LENGTH_LONG, false);
        }
    }

}
