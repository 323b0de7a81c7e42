/*
 * Turns each value set on the view model's resend trigger into a new coroutine LiveData whose
 * block runs mobileLookup with the scope, the string and this mapper.
 */
package app.cache.lookup;

import androidx.lifecycle.LiveData;

import app.core.resource.Resource;
import app.util.Event;
import androidx.arch.core.util.Function;
import kotlin.Unit;
import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class ResendPinMapper<I, O> implements Function<String, LiveData<Event<Resource<Unit>>>> {

    public final EditMobileNumberViewModel viewModel;

    public ResendPinMapper(EditMobileNumberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<Event<Resource<Unit>>> apply(String input) {
        // The 5000 ms timeout keeps the block running for five seconds after the LiveData loses
        // its last observer, so a brief loss of observers such as a rotation does not cancel the
        // request.
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> MobileLookupContinuationKt.mobileLookup((LiveDataScope) scope, input, this, (Continuation) cont));
    }
}
