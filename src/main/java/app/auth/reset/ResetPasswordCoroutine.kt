/*
 * Sends one password-reset request for a username and reports it to a LiveData observer: a loading
 * event, then a success event with the response or an error event.
 */
package app.auth.reset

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

class ResetPasswordCoroutine(
  private val scope: LiveDataScope<Event<Resource<BaseRes>>>,
  private val username: String,
  private val owner: ResetPasswordViewModel) {
	suspend fun run() {
		scope.emit(Event(Resource.Loading))
		try {
			// The request is awaited on the owner's context, not on the LiveData scope.
			val res = withContext(owner.scope) {
				owner.repository.verifyPinService
				  .resetPassword(ResetPasswordReq(username))
				  .await()
			}
			scope.emit(Event(Resource.Success(res)))
		} catch (e: Exception) {
			e.printStackTrace()
			// Any exception becomes a ServiceException built from the status and message AppUtils
			// derives, and is emitted as an ErrorState instead of being thrown.
			val status = AppUtils.getHttpStatusCode(e)
			val errorResponse = ErrorResponse(
			  AppUtils.getErrorMessage(e), status)
			val e2 = ServiceException(errorResponse)
			scope.emit(Event(Resource.ErrorState(e2)))
		}
	}
}
