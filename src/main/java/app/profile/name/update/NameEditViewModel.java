package app.profile.name.update;

import androidx.lifecycle.LiveData;

import n.a.b.a.g.j;

import o.o.c0;

import app.core.fragment.CoroutineViewModel;
import app.modules.core.result.Resource;
import app.profile.repository.ProfileRepositoryV2;
import t.q.b.i;
import t.v.g;

public final class NameEditViewModel extends CoroutineViewModel {
    public final LiveData<Resource<t.m_2>> saveState;
    public final c0<Boolean> saveTrigger;
    public final LiveData<Resource.Success<Boolean>> saveResult;
    public final c0<Boolean> canSave = new c0<>();

    public NameEditViewModel(ProfileRepositoryV2 profileRepositoryV2) {
        super();
        i.d(profileRepositoryV2, "profileRepositoryV2");

        /**
         * Save-enabled result mapped from canSave
         */
        LiveData<Resource.Success<Boolean>> dataSave =
                j.a(
                        canSave,
                        new o.c.a.c.a<Boolean, LiveData<Resource.Success<Boolean>>>() {
                            @Override
                            public final LiveData<Resource.Success<Boolean>> apply(Boolean input) {
                                // The canSave value itself is not passed on; only this mapper is
                                // handed to EmitStateLambda.
                                return j.a(null, 0L, new EmitStateLambda(null, this), 3);
                            }
                        });
        i.a(dataSave, "Transformations.switchMap(this) { transform(it) }");
        saveResult = dataSave;


        /**
         * Trigger and mapper for save state.
         */
        saveTrigger = new c0<Boolean>();
        // The save trigger's value is not forwarded; SaveNameMapper reads the names from this view
        // model instead.
        LiveData<Resource<t.m_2>> stateSave =
                j.a(saveTrigger, new SaveNameMapper(this, profileRepositoryV2));
        i.a(stateSave, "Transformations.switchMap(this) { transform(it) }");
        saveState = stateSave;
    }

    public String firstName;
    public String lastName;
    public boolean hasChanged;

    /**
     * Publishes whether saving is allowed, which requires hasChanged and a passing check on both
     * names.
     */
    public final void refreshSaveEnabled() {
        c0<Boolean> trigger = canSave;
        String first = firstName;
        boolean enabled = false;
        if (first != null) {
            if (!g.b((CharSequence) first) && !g.b((CharSequence) lastName) && hasChanged) {
                enabled = true;
            }
            trigger.b(enabled);
            return;
        }
        // firstName must be set before this is called; when it is null no value is published and
        // the method ends by throwing a NullPointerException.
        i.b("mFirstName");
        throw null;
    }
}
