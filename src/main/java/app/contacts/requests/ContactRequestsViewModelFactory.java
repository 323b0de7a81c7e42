/*
 * Creates a ContactRequestsViewModel over a ContactRequestRepository built with null, for any
 * requested class, through an unchecked cast.
 */
package app.contacts.requests;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.contacts.repository.ContactRequestRepository;

public final class ContactRequestsViewModelFactory implements ViewModelProvider.Factory {
   @Override
   public <T extends ViewModel> T create(Class<T> aClass) {
      return (T) new ContactRequestsViewModel(new ContactRequestRepository(null));
   }
}
