package contact.request.viewmodel;

import androidx.lifecycle.LiveData;

import app.contacts.repository.ContactRequestRepository;
import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;

import com.velvifen.contacts.models.ContactRequest;

import java.util.ArrayList;
import java.util.List;

import n.a.b.a.g.j;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ContactRequestViewModel extends CoroutineViewModel {
    public final MutableLiveData<t.f<Boolean, ContactRequest>> actionTrigger;

    public final LiveData<Resource<Boolean>> actionState;

    public final List<ContactRequest> contactRequests = new ArrayList<>();

    public final MutableLiveData<Integer> pendingCount = new MutableLiveData<>();

    /**
     * -1 is the starting value.
     */
    public long pendingId = -1;

    public final LiveData<Resource<List<ContactRequest>>> requests;

    public final MutableLiveData<Boolean> refreshTrigger;

    /**
     * Starts true, so the first fetch is attempted.
     */
    public boolean hasMore = true;

    public boolean isLoading;

    /**
     * The request is matched with indexOf, so equals decides the match. Only the first equal entry
     * changes, and a request that is not in the list is ignored.
     */
    public static final void updateInviteState(ContactRequestViewModel contactRequestViewModel, ContactRequest contactRequest, int inviteState) {
        int index = contactRequestViewModel.contactRequests.indexOf(contactRequest);
        if (index != -1) {
            contactRequestViewModel.contactRequests.get(index).setInviteState(inviteState);
        }
    }

    public ContactRequestViewModel(ContactRequestRepository contactRequestRepository) {
        i.d(contactRequestRepository, "contactRequestRepository");
        this.refreshTrigger = new MutableLiveData<>();
        // Each value posted to refreshTrigger starts a FetchRequestsCoroutine with that refresh
        // flag. The result is exposed through requests.
        LiveData a = j.a(this.refreshTrigger, new o.c.a.c.a() {
            @Override
            public Object apply(Object o1) {
                Boolean refresh = (Boolean) o1;
                return j.a(null, 0L, new FetchRequestsCoroutine(refresh, null, this), 3);
            }
        });
        i.a(a, "Transformations.switchMap(this) { transform(it) }");
        this.requests = a;
        this.actionTrigger = new MutableLiveData<>();
        // Each pair posted to actionTrigger starts a RequestActionCoroutine, and actionState
        // exposes its Boolean result.
        a = j.a(this.actionTrigger, new o.c.a.c.a() {
            @Override
            public Object apply(Object o1) {
                t.f action = (t.f) o1;
                return j.a(null, 0L, new RequestActionCoroutine(action, null, this), 3);
            }
        });
        i.a(a, "Transformations.switchMap(this) { transform(it) }");
        this.actionState = a;
    }
}
