/*
 * Sends a reset-password request for one string value and reports it through a LiveData scope:
 * Loading, then Success with the response or ErrorState built from the exception. It follows the
 * same emit sequence as the OTP check but reaches the service through a MobileSwitchMapper.
 */
package app.auth.viewmodel

import androidx.lifecycle.LiveDataScope
import com.velvifen.authentication_lib.service.model.request.ResetPasswordReq
import com.velvifen.core_lib.repository.network.model.BaseRes
import com.velvifen.core_lib.repository.network.model.ErrorResponse
import com.velvifen.core_lib.repository.network.model.ServiceException
import app.core.resource.Resource
import app.util.AppUtils
import app.util.Event
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

internal class ResetPasswordCoroutine(
  private val resetValue: String,
  private val parent: MobileSwitchMapper<*, *>
) {
  suspend operator fun invoke(collector: LiveDataScope<Event<Resource<BaseRes>>>) {
    collector.emit(Event(Resource.Loading))
    try {
      val res = withContext(parent.viewModel.scope) {
        parent.verifyPinRepository.verifyPinService.resetPassword(ResetPasswordReq(resetValue)).await()
      }
      collector.emit(Event(Resource.Success(res)))
    } catch (e: Exception) {
      e.printStackTrace()
      // Status and message both come from the same exception and are packed into one
      // ErrorResponse, so observers read every failure in the same shape whatever its cause.
      val status = AppUtils.getHttpStatusCode(e)
      val message = AppUtils.getErrorMessage(e)
      collector.emit(Event(Resource.ErrorState(ServiceException(ErrorResponse(message, status)))))
    }
  }
}
