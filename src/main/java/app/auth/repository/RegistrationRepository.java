/*
 * Builds the registration service on an ApiClient configured from the stored guest session id, and
 * offers a lazily created shared instance. verifyAccount saves the session id from a number check
 * and then turns the result into a one-item Boolean stream. registerUser forwards the request and
 * a guest session to the service unchanged.
 */
package app.auth.repository;

import com.velvifen.authentication_lib.service.model.request.RegisterReq;
import com.velvifen.authentication_lib.service.model.response.AccountVerifyRes;
import com.velvifen.authentication_lib.service.model.response.RegisterRes;
import com.velvifen.authentication_lib.service.repository.network.RegistrationService;

import app.network.api.ApiClient;
import app.util.AppUtils;
import app.util.StringUtil;

import core.preferences.AuthPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

public class RegistrationRepository extends ApiClient {
    public RegistrationService registrationService;
    public static RegistrationRepository instance;

    public RegistrationRepository(){
        // ensureValid is applied to the stored guest session id before it reaches ApiClient.
        // Because getInstance caches the first instance, a guest session saved later does not
        // change the value passed here.
        super(StringUtil.ensureValid(AuthPreferences.getGuestSessionId()));
        registrationService = retrofit.create(RegistrationService.class);
    }

    /**
     * Lazy creation with no locking: the first caller builds the instance and later calls reuse
     * it.
     */
    public static RegistrationRepository getInstance(){
        if (instance == null){
            instance  = new RegistrationRepository();
        }
        return instance;
    }

    // Stores the guest session, then emits whether the account is already registered.
    public static ObservableSource<Boolean> verifyAccount(AccountVerifyRes accountVerifyRes) throws Exception {
        return Observable.create(emitter -> {
            // The session id is saved before the flag is emitted, so steps downstream of the
            // emission already see the new key_guest_session value.
            AppUtils.putStringPreference("key_guest_session", accountVerifyRes.getSessionId());
            emitter.onNext(accountVerifyRes.isRegistered());
            emitter.onComplete();
        });
    }

    /**
     * Registers the account under the guest session opened by the number check.
     */
    public Single<RegisterRes> registerUser(String guestSession, RegisterReq req) {
        return registrationService.registerUser(guestSession, req);
    }
}
