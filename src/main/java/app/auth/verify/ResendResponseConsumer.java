package app.auth.verify;

import com.velvifen.authentication_lib.service.model.response.ResendRes;

import r.a.e0.f;

public final class ResendResponseConsumer implements f {

    private final VerifyPinViewModel viewModel;

    /**
     * Forwards each response to resendResult. Any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public final void accept(Object response) {
        VerifyPinViewModel model = viewModel;
        ResendRes res = (ResendRes) response;
        model.resendResult.b(res);
    }

    public ResendResponseConsumer(VerifyPinViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
