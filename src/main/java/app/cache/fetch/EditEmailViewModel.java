package app.cache.fetch;

import androidx.lifecycle.LiveData;

import app.core.fragment.CoroutineViewModel;
import app.main.core.data.Resource;
import app.main.core.util.Event;
import app.profile.repository.ProfileRepositoryV2;

import t.m_2;

import n.a.b.a.g.j;

import o.o.c0;

public final class EditEmailViewModel extends CoroutineViewModel {
    public final ProfileRepositoryV2 profileRepository;
    public final c0<String> email;
    public final LiveData<Event<Resource<m_2>>> emailResult;

    public EditEmailViewModel(ProfileRepositoryV2 profileRepository) {
        super();
        // email is created first because the mapper is attached to it; each address posted to
        // email yields a new result LiveData.
        this.email = new c0<>();
        EditEmailSwitchMapper switchMapper = new EditEmailSwitchMapper(this);
        o.c.a.c.a mapper = (o.c.a.c.a) switchMapper;
        LiveData mapped = j.a(email, mapper);
        this.emailResult = (LiveData) mapped;
        this.profileRepository = profileRepository;
    }
}
