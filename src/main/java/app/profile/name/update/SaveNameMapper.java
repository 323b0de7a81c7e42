package app.profile.name.update;

import androidx.lifecycle.LiveData;

import n.a.b.a.g.j;

import app.modules.core.result.Resource;
import app.profile.repository.ProfileRepositoryV2;

/**
 * Starts a save for every trigger value, true or false alike; the Boolean input is ignored and the
 * request receives this mapper with its view model and repository.
 */
public final class SaveNameMapper<I, O> implements o.c.a.c.a<Boolean, LiveData<Resource<t.m_2>>> {
    public final NameEditViewModel viewModel;
    public final ProfileRepositoryV2 repository;

    public SaveNameMapper(NameEditViewModel viewModel, ProfileRepositoryV2 repository) {
        this.viewModel = viewModel;
        this.repository = repository;
    }

    @Override
    public LiveData<Resource<t.m_2>> apply(Boolean input) {
        return j.a(null, 0L, new UpdateNameLambda(null, this), 3);
    }
}
