/*
 * Wraps verification of an edit-mobile OTP as LiveData events: loading, then success or an error
 * state carrying the ServiceException.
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

suspend fun LiveDataScope<Event<Resource<Unit>>>.pairLookup(
    credential: Pair<String, String>,
    mapper: VerifyPinMapper<*, *>
) {
    emit(Event(Loading))
    try {
        withContext(mapper.viewModel.scope) {
            // Pair elements are passed in order, first then second; exceptions other than
            // ServiceException are not caught here.
            mapper.viewModel.repository.verifyEditMobileNumberOtp(credential.first, credential.second)
        }
        emit(Event(Success(Unit)))
    } catch (se: ServiceException) {
        emit(Event(ErrorState(se)))
    }
}
