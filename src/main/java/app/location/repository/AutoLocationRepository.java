/*
 * Supplies one lazily created LocationService, built from ApiClient's Retrofit instance with the
 * stored token, plus two flatMap helpers that turn an AutoLocRes into a single-item stream of its
 * location list.
 */
package app.location.repository;

import com.velvifen.core_lib.models.Location;
import com.velvifen.location.service.model.response.AutoLocRes;
import com.velvifen.location.service.repository.network.LocationService;

import app.network.api.ApiClient;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import core.preferences.AuthPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class AutoLocationRepository extends ApiClient {

    public static AutoLocationRepository instance;

    public LocationService locationService;

    public AutoLocationRepository() {
        // The token is read only here, when the repository is built; LocationViewModel's
        // constructor clears instance so that the next getInstance builds a new repository.
        super(StringUtil.valueOf(AuthPreferences.getKappToken()));
        locationService = retrofit.create(LocationService.class);
    }

    public static AutoLocationRepository getInstance() {
        if (instance == null) {
            instance = new AutoLocationRepository();
        }
        return instance;
    }

    public static ObservableSource<List<Location>> locationListSource(AutoLocRes res) throws Exception {
        return Observable.create(emitter -> {
            emitter.onNext(res.getLocationList());
            emitter.onComplete();
        });
    }

    /**
     * Swaps a null list for an empty one, so subscribers always receive a list; locationListSource
     * passes the list on unchanged.
     */
    public static ObservableSource<List<Location>> nonNullLocationListSource(AutoLocRes res) throws Exception {
        return Observable.create(emitter -> {
            emitter.onNext(res.getLocationList() != null ? res.getLocationList() : new ArrayList<>());
            emitter.onComplete();
        });
    }

}
