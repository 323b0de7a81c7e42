package app.profile.repository;

import com.velvifen.core_lib.base.CoreApplication;
import com.velvifen.profile.service.repository.network.ProfileService;

import app.network.api.ApiClient;
import app.util.AppUtils;

import java.util.Map;
import io.reactivex.CompletableEmitter;

public class LogoutManager extends ApiClient {

    public static LogoutManager instance;

    /**
     * Lazily creates one shared instance on first call; later calls reuse it and the service built
     * in the constructor.
     */
    public static LogoutManager getInstance() {
        if (instance == null) {
            instance = new LogoutManager();
        }
        return instance;
    }

    public final ProfileService service;

    public LogoutManager() {
        super(true);
        service = retrofit.create(ProfileService.class);
    }


    /** The same service under the name the account screen uses. */
    public final ProfileService profileService = service;

    /** Ends the local part of a logout (see logout). */
    public void completeLogout(CompletableEmitter emitter) throws Exception {
        logout(emitter);
    }

    // Clears the local database and every preference except the ad id, device id and trial flag.
    public void logout(CompletableEmitter emitter) throws Exception {
        kappDatabase.clearAllTables();

        // Keys are removed through the editor, never through this map, and each removal is applied
        // on its own.
        Map<String, ?> map = CoreApplication.sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (!entry.getKey().equals("key_ad_id") &&
                    !entry.getKey().equals("key_device_id") &&
                    !entry.getKey().equals("key_trial_done")) {
                CoreApplication.sharedPreferences.edit().remove(entry.getKey()).apply();
                AppUtils.removePreference(entry.getKey());
            }
        }
        emitter.onComplete();
    }

}
