/*
 * Wraps a resend-OTP request for a mobile number as LiveData events: loading first, then success
 * or an error state holding the ServiceException.
 */
package app.cache.lookup

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource.ErrorState
import app.core.resource.Resource.Loading
import app.core.resource.Resource
import app.core.resource.Resource.Success
import app.util.Event
import com.velvifen.core_lib.repository.network.model.ServiceException
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Event<Resource<Unit>>>.mobileLookup(
    mobile: String,
    mapper: ResendPinMapper<*, *>
) {
    emit(Event(Loading))
    try {
        withContext(mapper.viewModel.scope) {
            mapper.viewModel.repository.resendOTP(mobile, "mobile")
        }
        // Emitted only when resendOTP returns without throwing; other exception types propagate
        // instead.
        emit(Event(Success(Unit)))
    } catch (se: ServiceException) {
        emit(Event(ErrorState(se)))
    }
}
