/*
 * Reacts to each Resource value by redrawing the fragment's request adapter, for loading, success
 * and error alike. Only the error case does more, raising a toast, and values of any other kind,
 * null included, change nothing.
 */
package app.contacts.requests;

import androidx.lifecycle.Observer;

import app.core.resource.Resource;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ContactActionObserver<T> implements Observer {
   public final ReceivedRequestsFragment fragment;

   public ContactActionObserver(ReceivedRequestsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      Resource resource = (Resource) value;
      if (Intrinsics.areEqual(resource, Resource.Loading.INSTANCE)) {
         ReceivedRequestsFragment.getAdapter(this.fragment).notifyDataSetChanged();
      } else if (resource instanceof Resource.Success) {
         ReceivedRequestsFragment.getAdapter(this.fragment).notifyDataSetChanged();
      } else if (resource instanceof Resource.ErrorState) {
         ReceivedRequestsFragment.getAdapter(this.fragment).notifyDataSetChanged();
         // The toast text is the message of the exception carried by the error state.
         AppUtils.showToast(this.fragment.getContext(), ((Resource.ErrorState) resource).exception.getMessage(), 1, false);
      }

   }
}
