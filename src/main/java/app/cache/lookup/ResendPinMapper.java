package app.cache.lookup;

import androidx.lifecycle.LiveData;

import app.modules.core.result.Resource;
import app.modules.core.util.Event;

/**
 * Maps each number to a new resend request, handing the number and this mapper to
 * MobileLookupContinuation.
 */
public final class ResendPinMapper<I, O> implements o.c.a.c.a<String, LiveData<Event<Resource<t.m_2>>>> {

    public final EditMobileNumberViewModel viewModel;

    public ResendPinMapper(EditMobileNumberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<Event<Resource<t.m_2>>> apply(String input) {
        return n.a.b.a.g.j.a(null, 0L, new MobileLookupContinuation(input, null, this), 3);
    }
}
