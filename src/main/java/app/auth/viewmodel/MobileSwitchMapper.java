package app.auth.viewmodel;

import androidx.lifecycle.LiveData;

import com.velvifen.core_lib.repository.network.model.BaseRes;

import app.auth.repository.VerifyPinRepository;
import app.data.ApiResult;
import app.util.Resource;

import n.a.b.a.g.j;

import o.c.a.c.a;

public final class MobileSwitchMapper<I, O> implements a<String, LiveData<Resource<ApiResult<BaseRes>>>> {
    public final VerifyPinViewModel viewModel;
    public final VerifyPinRepository verifyPinRepository;

    public MobileSwitchMapper(VerifyPinViewModel viewModel2, VerifyPinRepository verifyPinRepository2) {
        this.viewModel = viewModel2;
        this.verifyPinRepository = verifyPinRepository2;
    }

    @Override
    public final LiveData<Resource<ApiResult<BaseRes>>> apply(String mobileNumber) {
        return j.a(null, 0L, new ResetPasswordCoroutine(mobileNumber, null, this), 3);
    }
}
