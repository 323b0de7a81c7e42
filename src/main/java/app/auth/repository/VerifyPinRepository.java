/*
 * Holds the Retrofit VerifyPinService built by the ApiClient base and hands out one lazily created
 * shared instance. Both pin view model factories obtain their repository through getInstance.
 */
package app.auth.repository;

import com.velvifen.authentication_lib.service.repository.network.VerifyPinService;

import app.network.api.ApiClient;

public class VerifyPinRepository extends ApiClient {
    public VerifyPinService verifyPinService;
    public static VerifyPinRepository instance;

    public VerifyPinRepository(){
        super(false);
        verifyPinService = retrofit.create(VerifyPinService.class);
    }

    public static VerifyPinRepository getInstance(){
        if (instance == null){
            instance = new VerifyPinRepository();
        }
        return instance;
    }
}
