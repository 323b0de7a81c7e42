/*
 * Copies each emitted request count into the parent ContactRequestsActivity's requestCount field,
 * then calls that activity's refreshRequestCount, so the field already holds the new count when
 * the refresh runs.
 */
package app.contacts.requests;

import androidx.lifecycle.Observer;

import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity;

public final class RequestCountObserver<T> implements Observer {
   public final ReceivedRequestsFragment fragment;

   public RequestCountObserver(ReceivedRequestsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      Integer count = (Integer) value;
      ContactRequestsActivity parentActivity = this.fragment.parentActivity;
      parentActivity.requestCount = count;
      parentActivity = this.fragment.parentActivity;
      parentActivity.refreshRequestCount();
   }
}
