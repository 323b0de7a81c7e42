package app.cache.lookup;

import androidx.lifecycle.LiveData;

import app.modules.core.result.Resource;
import app.modules.core.util.Event;

/**
 * Maps each pair of strings to a new verification request, handing the pair and this mapper to
 * PairLookupContinuation.
 */
public final class VerifyPinMapper<I, O> implements o.c.a.c.a<t.f<String, String>, LiveData<Event<Resource<t.m_2>>>> {

    public final EditMobileNumberViewModel viewModel;

    public VerifyPinMapper(EditMobileNumberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<Event<Resource<t.m_2>>> apply(t.f<String, String> input) {
        return n.a.b.a.g.j.a(null, 0L, new PairLookupContinuation(input, null, this), 3);
    }
}
