/*
 * Observer for contact removal. Loading turns the activity's loading indicator on. Success turns
 * it off, shows the returned list, empties the activity's query and shows the removal success
 * toast. ErrorState turns it off and shows the exception message; other values are ignored.
 */
package app.contacts.search.ui;

import androidx.lifecycle.Observer;

import com.velvifen.contacts.ui.contact_search.ContactSearchActivity;

import java.util.List;

import app.contacts.R;
import app.core.resource.Resource;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchStateObserver<T> implements Observer {
    public final ContactSearchActivity activity;

    public SearchStateObserver(ContactSearchActivity contactSearchActivity) {
        this.activity = contactSearchActivity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        if (Intrinsics.areEqual((Object) resource, Resource.Loading.INSTANCE)) {
            ContactSearchActivity.getLoadingIndicator(this.activity).setLoading(true);
        } else if (resource instanceof Resource.Success) {
            ContactSearchActivity.getLoadingIndicator(this.activity).setLoading(false);
            // The returned list goes through the same showResults path that search results use.
            ContactSearchActivity.showResults(this.activity, (List) ((Resource.Success) resource).data);
            this.activity.query = "";
            AppUtils.showToast(this.activity, this.activity.getResources().getString(R.string.contact_remove_success_message), 1, true);
        } else if (resource instanceof Resource.ErrorState) {
            ContactSearchActivity.getLoadingIndicator(this.activity).setLoading(false);
            AppUtils.showToast(this.activity, ((Resource.ErrorState) resource).exception.getMessage(), 1, false);
        }
    }
}
