/*
 * Turns each mobile number set on the send-PIN trigger into a new coroutine LiveData whose block
 * runs prefetch with the scope, the number and this mapper, whose viewModel field gives access to
 * the view model.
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

public final class SendPinMapper<I, O> implements Function<String, LiveData<Event<Resource<Unit>>>> {

    public final EditMobileNumberViewModel viewModel;

    public SendPinMapper(EditMobileNumberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<Event<Resource<Unit>>> apply(String input) {
        // With the 5000 ms timeout, the block is cancelled only if the LiveData stays without
        // observers for five seconds.
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> PrefetchContinuationKt.prefetch((LiveDataScope) scope, input, this, (Continuation) cont));
    }
}
