package app.auth.viewmodel;

import androidx.lifecycle.LiveData;

import com.velvifen.core_lib.repository.network.model.BaseRes;

import app.auth.repository.VerifyPinRepository;
import app.core.fragment.CoroutineViewModel;
import app.data.ApiResult;
import app.util.Resource;

import n.a.b.a.g.j;

import o.o.c0;

import t.i;

public final class VerifyPinViewModel extends CoroutineViewModel {
    public final c0<i<String, String, String>> pinInput = new c0<>();
    public final LiveData<Resource<ApiResult<BaseRes>>> verifyResult;
    public final c0<String> mobileInput = new c0<>();
    public final LiveData<Resource<ApiResult<BaseRes>>> resendResult;

    /**
     * pinInput and mobileInput are field initializers, so they already exist when the constructor
     * passes them on below.
     */
    public VerifyPinViewModel(final VerifyPinRepository verifyPinRepository) {
        t.q.b.i.d(verifyPinRepository, "verifyPinRepository");
        // verifyResult follows pinInput and resendResult follows mobileInput. The two pipelines
        // are independent, so a resend does not change the verify result.
        LiveData<Resource<ApiResult<BaseRes>>> switchMap = j.a(this.pinInput, new PinSwitchMapper(this, verifyPinRepository));
        t.q.b.i.a(switchMap, "Transformations.switchMap(this) { transform(it) }");
        this.verifyResult = switchMap;
        LiveData<Resource<ApiResult<BaseRes>>> switchMap2 = j.a(this.mobileInput, new MobileSwitchMapper(this, verifyPinRepository));
        t.q.b.i.a(switchMap2, "Transformations.switchMap(this) { transform(it) }");
        this.resendResult = switchMap2;
    }

}
