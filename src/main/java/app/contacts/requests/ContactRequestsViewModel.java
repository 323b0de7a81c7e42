/*
 * Keeps the received contact requests and exposes two results, each rebuilt from a trigger. A
 * value posted to refreshTrigger starts a request load, and a pair posted to
 * contactResponseTrigger sends an answer. Nothing runs until a trigger gets a value and its result
 * LiveData is observed, and updateInviteState edits the held list in place.
 */
package app.contacts.requests;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.contacts.repository.ContactRequestRepository;
import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;

import com.velvifen.contacts.models.ContactRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Holds the received contact requests and their paging state. nextCursor starts at -1, isLoading at
 * false and hasMore at true. Loads and responses run through the two triggers.
 */
public final class ContactRequestsViewModel extends CoroutineViewModel {
   public final ContactRequestRepository repository;
   public final MutableLiveData<Integer> requestCount;
   /**
    * List owned by this view model; updateInviteState looks entries up here by equality.
    */
   public final List<ContactRequest> contactRequests;
   public final LiveData<Resource<List<ContactRequest>>> contactRequestsResult;
   public final LiveData<Resource<Unit>> responseResult;
   public long nextCursor;
   public boolean isLoading;
   public boolean hasMore;
   public final MutableLiveData<Boolean> refreshTrigger;
   public final MutableLiveData<Pair<Boolean, ContactRequest>> contactResponseTrigger;

   public ContactRequestsViewModel(ContactRequestRepository contactRequestRepository) {
      super();
      this.repository = contactRequestRepository;
      this.requestCount = new MutableLiveData<>();
      this.contactRequests = new ArrayList<>();
      this.nextCursor = -1L;
      this.hasMore = true;
      this.refreshTrigger = new MutableLiveData<>();
      // Every refresh trigger starts a new load of the contact requests
      LiveData requestsData = Transformations.switchMap(this.refreshTrigger, new Function() {
         @Override
         public Object apply(Object input) {
            Boolean forceRefresh = (Boolean) input;
            return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new LoadRequestsCoroutine(forceRefresh, null, ContactRequestsViewModel.this));
         }
      });
      this.contactRequestsResult = requestsData;
      this.contactResponseTrigger = new MutableLiveData<>();
      // Every response trigger sends the answer to a contact request
      LiveData responseData = Transformations.switchMap(this.contactResponseTrigger, new Function() {
         @Override
         public Object apply(Object input) {
            // The pair carries a Boolean and the ContactRequest it applies to, as typed by
            // contactResponseTrigger.
            Pair contactResponse = (Pair) input;
            return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new RespondRequestCoroutine(contactResponse, null, ContactRequestsViewModel.this));
         }
      });
      this.responseResult = responseData;
   }

   public final void updateInviteState(ContactRequest contactRequest, int inviteState) {
      // indexOf matches through equals and finds only the first equal entry; a request not in the
      // list gives -1 and changes nothing, and the stored entry, not the argument, is the one
      // updated.
      int index = this.contactRequests.indexOf(contactRequest);
      if (index != -1) {
         this.contactRequests.get(index).setInviteState(inviteState);
      }

   }
}
