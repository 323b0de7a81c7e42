/*
 * Drives pin verification and code resend from two input LiveData. Setting pinInput or mobileInput
 * starts work whose outcome appears on verifyResult or resendResult. Each output is a switchMap,
 * so only the latest input's result is delivered, and the work runs only while that output has an
 * active observer.
 */
package app.auth.viewmodel;

import androidx.lifecycle.LiveData;

import com.velvifen.core_lib.repository.network.model.BaseRes;

import app.auth.repository.VerifyPinRepository;
import app.core.fragment.CoroutineViewModel;
import app.core.resource.Resource;
import app.util.Event;

import androidx.lifecycle.Transformations;

import androidx.lifecycle.MutableLiveData;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyPinViewModel extends CoroutineViewModel {
    public final MutableLiveData<Triple<String, String, String>> pinInput = new MutableLiveData<>();
    public final LiveData<Event<Resource<BaseRes>>> verifyResult;
    public final MutableLiveData<String> mobileInput = new MutableLiveData<>();
    public final LiveData<Event<Resource<BaseRes>>> resendResult;

    /**
     * Field initialisers run before this body, so pinInput and mobileInput already exist when they
     * are passed to switchMap. Both outputs share the same repository.
     */
    public VerifyPinViewModel(final VerifyPinRepository verifyPinRepository) {
        Intrinsics.checkParameterIsNotNull(verifyPinRepository, "verifyPinRepository");
        LiveData<Event<Resource<BaseRes>>> switchMap = Transformations.switchMap(this.pinInput, new PinSwitchMapper(this, verifyPinRepository));
        Intrinsics.checkExpressionValueIsNotNull(switchMap, "Transformations.switchMap(this) { transform(it) }");
        this.verifyResult = switchMap;
        LiveData<Event<Resource<BaseRes>>> switchMap2 = Transformations.switchMap(this.mobileInput, new MobileSwitchMapper(this, verifyPinRepository));
        Intrinsics.checkExpressionValueIsNotNull(switchMap2, "Transformations.switchMap(this) { transform(it) }");
        this.resendResult = switchMap2;
    }

}
