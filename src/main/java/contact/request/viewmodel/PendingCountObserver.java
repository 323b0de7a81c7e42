/*
 * Forwards each new pending-request count to the parent ContactRequestsActivity. It stores the
 * count in requestCount first and then calls updateRequestCount.
 */
package contact.request.viewmodel;

import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PendingCountObserver<T> implements Observer {
    public final SentRequestsFragment fragment;

    public PendingCountObserver(SentRequestsFragment sentRequestsFragment) {
        this.fragment = sentRequestsFragment;
    }

    @Override
    public void onChanged(Object o1) {
        Integer count = (Integer) o1;
        ContactRequestsActivity parentActivity = this.fragment.parentActivity;
        // parentActivity is checked like an uninitialised late-set property and throws if the
        // fragment has not assigned it.
        if (parentActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
            throw null;
        }
        // A null count throws here, before requestCount is assigned.
        Intrinsics.checkExpressionValueIsNotNull(count, "it");
        parentActivity.requestCount = count;
        parentActivity = this.fragment.parentActivity;
        if (parentActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
            throw null;
        }
        parentActivity.updateRequestCount();
    }
}
