/*
 * Sends a reset-password OTP verification request and reports progress through a LiveData scope:
 * Loading first, then either Success carrying the response or ErrorState carrying the HTTP status
 * and message derived from the thrown exception. The request runs inside withContext using the
 * parent's view model scope.
 */
package app.auth.viewmodel

import androidx.lifecycle.LiveDataScope
import com.velvifen.authentication_lib.service.model.request.ResetPasswordOtpReq
import com.velvifen.core_lib.repository.network.model.BaseRes
import com.velvifen.core_lib.repository.network.model.ErrorResponse
import com.velvifen.core_lib.repository.network.model.ServiceException
import app.core.resource.Resource
import app.util.AppUtils
import app.util.Event
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

internal class ResetOtpVerifyCoroutine(
  private val resetValue: Triple<String, String, String>,
  private val parent: PinSwitchMapper<*, *>
) {
  suspend operator fun invoke(collector: LiveDataScope<Event<Resource<BaseRes>>>) {
    collector.emit(Event(Resource.Loading))
    try {
      val res = withContext(parent.viewModel.scope) {
        // The Triple's parts feed ResetPasswordOtpReq by position, so callers must build it in the
        // request's parameter order; await suspends until the Rx source yields a result or throws.
        parent.verifyPinRepository.verifyPinService.verifyResetPasswordOtp(ResetPasswordOtpReq(resetValue.first, resetValue.second, resetValue.third)).await()
      }
      collector.emit(Event(Resource.Success(res)))
    } catch (e: Exception) {
      e.printStackTrace()
      val status = AppUtils.getHttpStatusCode(e)
      val message = AppUtils.getErrorMessage(e)
      collector.emit(Event(Resource.ErrorState(ServiceException(ErrorResponse(message, status)))))
    }
  }
}
