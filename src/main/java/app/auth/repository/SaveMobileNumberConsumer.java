/*
 * An RxJava consumer that stores the mobile number it was built with each time it receives a
 * verify response, so the number is saved on every emission. The response content itself is not
 * read.
 */
package app.auth.repository;

import com.velvifen.authentication_lib.service.model.response.VerifyRes;

import app.util.AppUtils;
import io.reactivex.functions.Consumer;

public final class SaveMobileNumberConsumer implements Consumer<VerifyRes> {
    private final String mobileNumber;

    public SaveMobileNumberConsumer(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public final void accept(VerifyRes it) {
        AppUtils.putStringPreference("key_mobile_number", this.mobileNumber);
    }
}
