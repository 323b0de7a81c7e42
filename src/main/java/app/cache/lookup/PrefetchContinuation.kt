/*
 * Wraps sending a PIN for editing a mobile number as LiveData events: loading, then success or an
 * error state holding the ServiceException.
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

suspend fun LiveDataScope<Event<Resource<Unit>>>.prefetch(
    user: String,
    switchMap: SendPinMapper<*, *>
) {
    emit(Event(Loading))
    try {
        // Suspends until the send returns; success is emitted only if it did not throw.
        withContext(switchMap.viewModel.scope) {
            switchMap.viewModel.repository.sendPinEditMobileNumber(user)
        }
        emit(Event(Success(Unit)))
    } catch (se: ServiceException) {
        emit(Event(ErrorState(se)))
    }
}
