package app.auth.verify;

import com.velvifen.authentication_lib.service.model.response.VerifyRes;

import io.reactivex.functions.Consumer;

public final class VerifyResponseConsumer implements Consumer {

    private final VerifyPinViewModel viewModel;

    /**
     * Forwards each response to verifyResult. Any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public final void accept(Object response) {
        VerifyPinViewModel model = viewModel;
        VerifyRes res = (VerifyRes) response;
        model.verifyResult.setValue(res);
    }

    public VerifyResponseConsumer(VerifyPinViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
