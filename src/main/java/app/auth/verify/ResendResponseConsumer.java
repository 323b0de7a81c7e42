/*
 * Success callback for the resend request: casts each item to ResendRes and sets it on the view
 * model's resendResult. Any other type throws ClassCastException, and setValue needs the main
 * thread.
 */
package app.auth.verify;

import com.velvifen.authentication_lib.service.model.response.ResendRes;

import io.reactivex.functions.Consumer;

public final class ResendResponseConsumer implements Consumer {

    private final VerifyPinViewModel viewModel;

    @Override
    public final void accept(Object response) {
        VerifyPinViewModel model = viewModel;
        ResendRes res = (ResendRes) response;
        model.resendResult.setValue(res);
    }

    public ResendResponseConsumer(VerifyPinViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
