/*
 * Turns each string pair set on the verify trigger into a new coroutine LiveData whose block runs
 * pairLookup with the scope, the pair and this mapper.
 */
package app.cache.lookup;

import androidx.lifecycle.LiveData;

import app.core.resource.Resource;
import app.util.Event;
import androidx.arch.core.util.Function;
import kotlin.Pair;
import kotlin.Unit;
import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class VerifyPinMapper<I, O> implements Function<Pair<String, String>, LiveData<Event<Resource<Unit>>>> {

    public final EditMobileNumberViewModel viewModel;

    public VerifyPinMapper(EditMobileNumberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<Event<Resource<Unit>>> apply(Pair<String, String> input) {
        // The pair is handed over unsplit, and the 5000 ms timeout lets the block keep running
        // through a short spell without observers before it is cancelled.
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> PairLookupContinuationKt.pairLookup((LiveDataScope) scope, input, this, (Continuation) cont));
    }
}
