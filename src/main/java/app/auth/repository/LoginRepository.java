/*
 * Logs a user in through a Retrofit service built on the ApiClient base, and on each response
 * copies the session tokens, profile fields and first returned location into preferences. The
 * returned Completable carries only completion or the error. The response body is dropped once
 * these writes have run, so callers read the stored preferences to get the user data.
 */
package app.auth.repository;

import com.velvifen.authentication_lib.service.model.request.LoginReq;
import com.velvifen.authentication_lib.service.repository.network.LoginService;

import app.network.api.ApiClient;
import app.util.AppUtils;

import io.reactivex.Completable;

public class LoginRepository extends ApiClient {
    public LoginService loginService;
    public static LoginRepository instance;

    /**
     * retrofit is prepared by the ApiClient constructor, so the service can only be created after
     * super(false) returns.
     */
    public LoginRepository(){
        super(false);
        loginService = retrofit.create(LoginService.class);
    }

    /**
     * Nothing is sent until the Completable is subscribed. Each subscription sends a new request
     * and rewrites every stored value below.
     */
    public Completable login(String username, String password){
        LoginReq reqBody = new LoginReq(username, password);
        return loginService.login(reqBody)
                .doOnNext(loginRes -> {
                    // Only the first location in the list is saved. An empty list leaves any
                    // location saved earlier in place.
                    if(loginRes != null && !loginRes.getLocationList().isEmpty()) {
                        AppUtils.saveLoginLocation(loginRes.getLocationList().get(0));
                    }

                    // Each field goes under its own key and overwrites the value left by an
                    // earlier login. The muted flag is the only boolean.
                    AppUtils.putStringPreference("key_kapp_token", loginRes.getKappToken());
                    AppUtils.putStringPreference("key_msgg_token", loginRes.getMessagingToken());
                    AppUtils.putStringPreference("key_user_id", loginRes.getUserId());
                    AppUtils.putStringPreference("key_first_name", loginRes.getFirstName());
                    AppUtils.putStringPreference("key_last_name", loginRes.getLastName());
                    AppUtils.putStringPreference("key_mobile_number", loginRes.getMobileNumber());
                    AppUtils.putStringPreference("key_verified_badge", loginRes.getVerifiedBadge());
                    AppUtils.putStringPreference("key_profile_pic", loginRes.getProfilePic());
                    AppUtils.putBooleanPreference("key_user_muted", loginRes.isUserMuted());
                })
                .ignoreElements();
    }

}
