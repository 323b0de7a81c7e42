/*
 * Runs one account registration as a LiveData producer: it emits Loading, builds a request from
 * the triple and the view model's password, awaits the repository call on holder.scope, then emits
 * Success or an ErrorState.
 */
package app.auth.reset

import com.velvifen.authentication_lib.service.model.request.RegisterReq
import com.velvifen.authentication_lib.service.model.response.RegisterRes
import com.velvifen.core_lib.repository.network.model.ErrorResponse
import com.velvifen.core_lib.repository.network.model.ServiceException
import app.core.resource.Resource
import app.util.AppUtils
import app.util.Event
import app.util.TextFormatter
import core.preferences.AuthPreferences
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

suspend fun LiveDataScope<Event<Resource<RegisterRes>>>.registerCoroutine(
    it: Triple<String, String, String>,
    holder: CreatePasswordViewModel
) {
    emit(Event(Resource.Loading))
    try {
        // The request runs in the context of holder.scope; emits happen back in the
        // LiveData scope.
        val result = withContext(holder.scope) {
            /* Creating Account */
            val password = holder.passwordInput.value
            // The password is read when this block runs, and only the third triple element is
            // passed through TextFormatter.format.
            val registerReq = RegisterReq(
                it.first, it.second, TextFormatter.format(it.third), password
            )
            // await suspends until the Rx source finishes, and rethrows its error so the catch
            // below handles it.
            holder.registrationRepository
                .registerUser(AuthPreferences.getGuestSessionId(), registerReq)
                .await()
        }
        emit(Event(Resource.Success<RegisterRes>(result)))

    } catch (e: Exception) {
        // Any exception from the try block becomes a ServiceException built from AppUtils' message
        // and HTTP status, so observers get a single error shape.
        emit(
            Event(
                Resource.ErrorState(
                    ServiceException(
                        ErrorResponse(
                            AppUtils.getErrorMessage(e),
                            AppUtils.getHttpStatusCode(e)
                        )
                    )
                )
            )
        )
    }
}
