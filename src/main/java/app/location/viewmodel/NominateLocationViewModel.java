package app.location.viewmodel;

import com.velvifen.core_lib.models.Location;
import com.velvifen.location.service.model.response.NominateLocRes;

import o.o.c0;
import o.o.m0;

import r.a.c0.b;

public class NominateLocationViewModel extends m0 {
    public c0<NominateLocRes> nominateResult = new c0<>();
    public c0<Location> selectedLocation = new c0<>();
    public c0<Boolean> errorFlag = new c0<>();
    public c0<Boolean> loadingFlag = new c0<>();
    public b disposables = new b();

    @Override
    public void b() {
        disposables.a();
    }

    public void selectLocation(Location location) throws Exception {
        selectedLocation.b(location);
    }

    /**
     * Success and error both clear loadingFlag, so a finished request never leaves loadingFlag
     * true.
     */
    public final void onNominateSuccess(NominateLocRes res){
        nominateResult.b(res);
        loadingFlag.b(false);
    }

    public final void onNominateError(Throwable throwable) {
        throwable.printStackTrace();
        // Nothing in this class sets errorFlag back to false after an error.
        errorFlag.b(true);
        loadingFlag.b(false);
    }


}
