/*
 * Observes a Resource stream for the search screen. Loading and Success both just ask the adapter
 * to redraw all rows, without passing it any data. ErrorState shows the exception's message in a
 * toast. Unlike ContactListObserver, it changes no loader or flag.
 */
package app.contacts.noncontact;

import app.core.resource.Resource;
import app.util.AppUtils;

import com.velvifen.contacts.ui.non_contact_search.NonContactActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class SearchErrorObserver<T> implements Observer {
    public final NonContactActivity activity;

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        if (Intrinsics.areEqual(resource, Resource.Loading.INSTANCE)) {
            NonContactActivity.getAdapter(this.activity).notifyDataSetChanged();
        } else if (resource instanceof Resource.Success) {
            NonContactActivity.getAdapter(this.activity).notifyDataSetChanged();
        } else if (resource instanceof Resource.ErrorState) {
            NonContactActivity nonContactActivity = this.activity;
            // getMessage may return null for an exception without a message; the value is handed
            // to showToast as it is.
            String message = ((Resource.ErrorState) resource).exception.getMessage();
            AppUtils.showToast(nonContactActivity, message, 1, false);
        }
    }

    public SearchErrorObserver(NonContactActivity nonContactActivity) {
        this.activity = nonContactActivity;
    }
}
