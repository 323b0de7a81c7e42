/*
 * Reacts to a Resource stream for the search screen. Both Loading and Success only trigger a full
 * adapter redraw and hand over no list. ErrorState puts the exception message in a toast. Loaders
 * and the activity's flags are left to ContactListObserver.
 */
package app.contacts.noncontact;

import app.core.resource.Resource;
import app.util.AppUtils;

import com.velvifen.contacts.ui.non_contact_search.NonContactActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SearchResultObserver<T> implements Observer {
    public final NonContactActivity activity;

    @Override
    public void onChanged(Object value) {
        Resource update = (Resource) value;
        if (Intrinsics.areEqual(update, Resource.Loading.INSTANCE)) {
            NonContactActivity.getAdapter(this.activity).notifyDataSetChanged();
        } else if (update instanceof Resource.Success) {
            NonContactActivity.getAdapter(this.activity).notifyDataSetChanged();
        } else if (update instanceof Resource.ErrorState) {
            NonContactActivity nonContactActivity = this.activity;
            // The exception's message can be null, and it is passed to showToast unchanged.
            String message = ((Resource.ErrorState) update).exception.getMessage();
            AppUtils.showToast(nonContactActivity, message, 1, false);
        }
    }

    public SearchResultObserver(NonContactActivity nonContactActivity) {
        this.activity = nonContactActivity;
    }
}
