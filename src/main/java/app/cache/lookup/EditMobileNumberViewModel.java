/*
 * Holds three request pipelines for changing a mobile number: sending a PIN, verifying it and
 * resending it. Each is a MutableLiveData trigger fed through Transformations.switchMap into a
 * mapper that builds a new coroutine LiveData of Event-wrapped Resource states for the screens to
 * observe. The pipelines share nothing but this view model, which each mapper keeps a reference
 * to.
 */
package app.cache.lookup;

import androidx.lifecycle.LiveData;

import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;
import app.util.Event;
import app.profile.repository.ProfileRepositoryV2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import androidx.lifecycle.Transformations;

public final class EditMobileNumberViewModel extends CoroutineViewModel {
    public final LiveData<Event<Resource<Unit>>> sendPinState;
    /**
     * Every setValue here starts a new send-PIN request, even one equal to the last, because
     * MutableLiveData dispatches each value it is given.
     */
    public final MutableLiveData<String> sendPinTrigger;
    public final ProfileRepositoryV2 repository;
    public final LiveData<Event<Resource<Unit>>> verifyPinState;
    /**
     * Carries a pair of strings, which VerifyPinMapper hands on unsplit.
     */
    public final MutableLiveData<Pair<String, String>> verifyPinTrigger;
    public final LiveData<Event<Resource<Unit>>> resendState;
    public final MutableLiveData<String> resendTrigger;

    public EditMobileNumberViewModel(ProfileRepositoryV2 profileRepository) {
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        /**
         * Send PIN trigger and mapping
         */
        sendPinTrigger = new MutableLiveData<>();
        // switchMap calls the mapper only when the trigger gets a value, so nothing runs during
        // construction; a new value drops the LiveData of the previous one, so observers only see
        // the latest request.
        LiveData<Event<Resource<Unit>>> sendPinData = Transformations.switchMap(sendPinTrigger, new SendPinMapper(this));
        Intrinsics.checkExpressionValueIsNotNull(sendPinData, "Transformations.switchMap(this) { transform(it) }");
        sendPinState = sendPinData;

        /**
         * Verify Pin trigger and mapping
         */
        verifyPinTrigger = new MutableLiveData<>();
        LiveData<Event<Resource<Unit>>> verifyPinData = Transformations.switchMap(verifyPinTrigger, new VerifyPinMapper(this));
        Intrinsics.checkExpressionValueIsNotNull(verifyPinData, "Transformations.switchMap(this) { transform(it) }");
        verifyPinState = verifyPinData;

        /**
         * Resend PIN trigger and mapping
         */
        resendTrigger = new MutableLiveData<>();
        LiveData<Event<Resource<Unit>>> resendData = Transformations.switchMap(resendTrigger, new ResendPinMapper(this));
        Intrinsics.checkExpressionValueIsNotNull(resendData, "Transformations.switchMap(this) { transform(it) }");
        resendState = resendData;
        this.repository = profileRepository;
    }
}
