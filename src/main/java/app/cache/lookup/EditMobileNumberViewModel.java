package app.cache.lookup;

import androidx.lifecycle.LiveData;

import app.core.fragment.CoroutineViewModel;
import app.modules.core.result.Resource;
import app.modules.core.util.Event;
import app.profile.repository.ProfileRepositoryV2;

import o.o.c0;

import t.q.b.i;

/**
 * Holds three independent flows, send PIN, verify PIN and resend, each a trigger feeding a mapper
 * that starts a new request for every value.
 */
public final class EditMobileNumberViewModel extends CoroutineViewModel {
    public final LiveData<Event<Resource<t.m_2>>> sendPinState;
    public final c0<String> sendPinTrigger;
    public final ProfileRepositoryV2 repository;
    public final LiveData<Event<Resource<t.m_2>>> verifyPinState;
    public final c0<t.f<String, String>> verifyPinTrigger;
    public final LiveData<Event<Resource<t.m_2>>> resendState;
    public final c0<String> resendTrigger;

    public EditMobileNumberViewModel(ProfileRepositoryV2 profileRepository) {
        i.d(profileRepository, "profileRepository");
        /**
         * Send PIN trigger and mapping
         */
        sendPinTrigger = new c0<>();
        LiveData<Event<Resource<t.m_2>>> sendPinData = n.a.b.a.g.j.a(sendPinTrigger, new SendPinMapper(this));
        i.a(sendPinData, "Transformations.switchMap(this) { transform(it) }");
        sendPinState = sendPinData;

        /**
         * Verify Pin trigger and mapping
         */
        verifyPinTrigger = new c0<>();
        LiveData<Event<Resource<t.m_2>>> verifyPinData = n.a.b.a.g.j.a(verifyPinTrigger, new VerifyPinMapper(this));
        i.a(verifyPinData, "Transformations.switchMap(this) { transform(it) }");
        verifyPinState = verifyPinData;

        /**
         * Resend PIN trigger and mapping
         */
        resendTrigger = new c0<>();
        LiveData<Event<Resource<t.m_2>>> resendData = n.a.b.a.g.j.a(resendTrigger, new ResendPinMapper(this));
        i.a(resendData, "Transformations.switchMap(this) { transform(it) }");
        resendState = resendData;
        // The repository is assigned last; the mappers hold this view model rather than the
        // repository, so requests must only read it once a trigger fires after construction.
        this.repository = profileRepository;
    }
}
