/*
 * Reacts to the result of a request action on the sent-requests screen. Each state refreshes the
 * fragment's adapter, and success or failure may also show a toast.
 */
package contact.request.viewmodel;

import app.core.resource.Resource;

import app.contacts.res.StringIds;
import app.util.AppUtils;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles results of a request action. The sent adapter's notifyDataSetChanged is called for loading, success and
 * error alike.
 */
public final class ActionObserver<T> implements Observer {
    public final SentRequestsFragment fragment;

    public ActionObserver(SentRequestsFragment sentRequestsFragment) {
        this.fragment = sentRequestsFragment;
    }

    @Override
    public void onChanged(Object o1) {
        Resource resource = (Resource) o1;
        if (Intrinsics.areEqual(resource, Resource.Loading.INSTANCE)) {
            SentRequestsFragment.getSentRequestAdapter(this.fragment).notifyDataSetChanged();
        } else if (resource instanceof Resource.Success) {
            SentRequestsFragment.getSentRequestAdapter(this.fragment).notifyDataSetChanged();
            // The Boolean payload is unboxed without a null check, so a Success carrying null
            // throws. The cancel toast appears only for false; a true result shows none.
            if (!((Boolean) ((Resource.Success) resource).data).booleanValue()) {
                AppUtils.showToast(this.fragment.getContext(), this.fragment.getString(StringIds.message_cancel_success), 1, true);
            }
        } else if (resource instanceof Resource.ErrorState) {
            SentRequestsFragment.getSentRequestAdapter(this.fragment).notifyDataSetChanged();
            // The error toast shows the exception's own message, which may be null.
            AppUtils.showToast(this.fragment.getContext(), ((Resource.ErrorState) resource).exception.getMessage(), 1, false);
        }
    }
}
