/*
 * Maps each new email value to a coroutine-backed LiveData that runs cachedFetch with that email
 * and this mapper. The block stays alive for 5000 ms after its last observer leaves before it is
 * cancelled.
 */
package app.cache.fetch;

import androidx.lifecycle.CoroutineLiveDataKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class EditEmailSwitchMapper<I, O> implements Function {
    public final EditEmailViewModel viewModel;

    public EditEmailSwitchMapper(EditEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object it) {
        String email = (String) it;
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> CachedFetchContinuationKt.cachedFetch((LiveDataScope) scope, email, this, (Continuation) cont));
    }
}
