/*
 * Holds the contact request list state and turns two trigger LiveData into work. A Boolean posted
 * to refreshTrigger starts a fetch whose results come out through requests. A (flag, request) pair
 * posted to actionTrigger starts an action whose result comes out through actionState. Neither
 * runs until its output LiveData is observed.
 */
package contact.request.viewmodel;

import androidx.lifecycle.LiveData;

import app.contacts.repository.ContactRequestRepository;
import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;

import com.velvifen.contacts.models.ContactRequest;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Transformations;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.arch.core.util.Function;

public final class ContactRequestViewModel extends CoroutineViewModel {
    /**
     * Each new pair replaces the previous action source feeding actionState, through switchMap.
     */
    public final MutableLiveData<kotlin.Pair<Boolean, ContactRequest>> actionTrigger;

    public final LiveData<Resource<Boolean>> actionState;

    public final List<ContactRequest> contactRequests = new ArrayList<>();

    public final MutableLiveData<Integer> pendingCount = new MutableLiveData<>();

    public long pendingId = -1;

    public final LiveData<Resource<List<ContactRequest>>> requests;

    public final MutableLiveData<Boolean> refreshTrigger;

    public boolean hasMore = true;

    public boolean isLoading;

    public final ContactRequestRepository repository;

    public final void updateInviteState(ContactRequest contactRequest, int inviteState) {
        updateInviteState(this, contactRequest, inviteState);
    }

    /**
     * Finds the request by equals and updates the stored element rather than the argument; a
     * request not in the list is ignored.
     */
    public static final void updateInviteState(ContactRequestViewModel contactRequestViewModel, ContactRequest contactRequest, int inviteState) {
        int index = contactRequestViewModel.contactRequests.indexOf(contactRequest);
        if (index != -1) {
            contactRequestViewModel.contactRequests.get(index).setInviteState(inviteState);
        }
    }

    public ContactRequestViewModel(ContactRequestRepository contactRequestRepository) {
        Intrinsics.checkParameterIsNotNull(contactRequestRepository, "contactRequestRepository");
        this.repository = contactRequestRepository;
        this.refreshTrigger = new MutableLiveData<>();
        LiveData a = Transformations.switchMap(this.refreshTrigger, new Function() {
            @Override
            public Object apply(Object o1) {
                Boolean refresh = (Boolean) o1;
                // switchMap detaches the previous fetch source on each new value. The liveData
                // block is cancelled once its LiveData has had no active observers for 5000 ms, so
                // a quick resubscription keeps it running.
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new FetchRequestsCoroutine(refresh, null, ContactRequestViewModel.this));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(a, "Transformations.switchMap(this) { transform(it) }");
        this.requests = a;
        this.actionTrigger = new MutableLiveData<>();
        a = Transformations.switchMap(this.actionTrigger, new Function() {
            @Override
            public Object apply(Object o1) {
                kotlin.Pair action = (kotlin.Pair) o1;
                return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new RequestActionCoroutine(action, null, ContactRequestViewModel.this));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(a, "Transformations.switchMap(this) { transform(it) }");
        this.actionState = a;
    }
}
