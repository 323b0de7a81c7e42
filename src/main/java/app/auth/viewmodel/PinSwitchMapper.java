package app.auth.viewmodel;

import androidx.lifecycle.LiveData;

import com.velvifen.core_lib.repository.network.model.BaseRes;

import app.auth.repository.VerifyPinRepository;
import app.data.ApiResult;
import app.util.Resource;

import n.a.b.a.g.j;

import o.c.a.c.a;

import t.i;

public final class PinSwitchMapper<I, O> implements a<i<String, String, String>, LiveData<Resource<ApiResult<BaseRes>>>> {
    public final VerifyPinViewModel viewModel;
    public final VerifyPinRepository verifyPinRepository;

    public PinSwitchMapper(VerifyPinViewModel viewModel2, VerifyPinRepository verifyPinRepository2) {
        this.viewModel = viewModel2;
        this.verifyPinRepository = verifyPinRepository2;
    }

    @Override
    public final LiveData<Resource<ApiResult<BaseRes>>> apply(i<String, String, String> clientInfo) {
        return j.a(null, 0L, new ResetOtpVerifyCoroutine(clientInfo, null, this), 3);
    }
}
