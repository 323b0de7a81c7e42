/*
 * Maps each triple pushed into VerifyPinViewModel's pinInput to a new coroutine-backed LiveData
 * that carries the verify result. The triple, this mapper, and through it the view model and
 * repository, are handed to a ResetOtpVerifyCoroutine.
 */
package app.auth.viewmodel;

import androidx.lifecycle.LiveData;

import com.velvifen.core_lib.repository.network.model.BaseRes;

import app.auth.repository.VerifyPinRepository;
import app.core.resource.Resource;
import app.util.Event;

import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.arch.core.util.Function;

import kotlin.Triple;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class PinSwitchMapper<I, O> implements Function<Triple<String, String, String>, LiveData<Event<Resource<BaseRes>>>> {
    public final VerifyPinViewModel viewModel;
    public final VerifyPinRepository verifyPinRepository;

    public PinSwitchMapper(VerifyPinViewModel viewModel2, VerifyPinRepository verifyPinRepository2) {
        this.viewModel = viewModel2;
        this.verifyPinRepository = verifyPinRepository2;
    }

    @Override
    public final LiveData<Event<Resource<BaseRes>>> apply(Triple<String, String, String> clientInfo) {
        // switchMap calls this for every new triple, so a newer pin input replaces the LiveData
        // built for the previous one. The 5000 ms timeout keeps a running block alive through
        // brief gaps in observers.
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> new ResetOtpVerifyCoroutine(clientInfo, this).invoke((LiveDataScope) scope, (Continuation) cont));
    }
}
