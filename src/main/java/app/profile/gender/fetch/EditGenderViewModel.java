package app.profile.gender.fetch;

import androidx.lifecycle.LiveData;

import com.velvifen.profile.model.Gender;

import app.core.fragment.CoroutineViewModel;
import app.main.core.data.Resource;
import app.profile.repository.ProfileRepositoryV2;

import java.util.List;

import n.a.b.a.g.j;

import o.o.c0;

import t.q.b.i;

public final class EditGenderViewModel extends CoroutineViewModel {
    public c0<List<Gender>> genders = new c0<>();
    public c0<Gender> selectedGender = new c0<>();
    public final c0<String> query = new c0<>();
    public final LiveData<Resource.Success<Gender>> searchResults;
    public final c0<Boolean> confirmRequest;
    public final LiveData<Resource<List<Gender>>> confirmResult;
    public final c0<Boolean> saveRequest;
    public final LiveData<Resource<c0<Gender>>> saveResult;

    // Each trigger is switch-mapped to a coroutine-backed LiveData that runs its request.
    public EditGenderViewModel(ProfileRepositoryV2 profileRepositoryV2) {
        super();
        // Each new query replaces the previous block, so searchResults always follows the latest
        // query only.
        LiveData mapped = j.a(query, new o.c.a.c.a() {
            @Override
            public Object apply(Object it) {
                String query = (String) it;
                return j.a(null, 0L, new GenderSelectionBlock(query, null, this), 3);
            }
        });
        i.a(mapped, "Transformations.switchMap(this) { transform(it) }");
        searchResults = mapped;

        confirmRequest = new c0<>();
        LiveData mapped1 = j.a(confirmRequest, new o.c.a.c.a() {
            @Override
            public Object apply(Object it) {
                Boolean request = (Boolean) it;
                // The posted Boolean is ignored; any value, true or false, starts a fresh gender
                // list request.
                return j.a(null, 0L, new GenderListBlock(null, this), 3);
            }
        });

        i.a(mapped1, "Transformations.switchMap(this) { transform(it) }");
        confirmResult = mapped1;
        saveRequest = new c0<>();
        LiveData mapped2 = j.a(saveRequest, new o.c.a.c.a() {
            @Override
            public Object apply(Object it) {
                Boolean request = (Boolean) it;
                // As above, any value starts a save; GenderMenuItemListener posts true when the
                // save item is tapped.
                return j.a(null, 0L, new GenderSaveBlock(null, this), 3);
            }
        });
        i.a(mapped2, "Transformations.switchMap(this) { transform(it) }");
        saveResult = mapped2;
    }
}
