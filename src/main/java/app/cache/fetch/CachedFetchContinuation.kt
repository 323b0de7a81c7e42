/*
 * Wraps an email update as a stream of LiveData events: loading first, then success or an error
 * state carrying the ServiceException.
 */
package app.cache.fetch

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource.ErrorState
import app.core.resource.Resource.Loading
import app.core.resource.Resource
import app.core.resource.Resource.Success
import app.util.Event
import com.velvifen.core_lib.repository.network.model.ServiceException
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Event<Resource<Unit>>>.cachedFetch(newEmail: String, mapper: EditEmailSwitchMapper<*, *>) {
    emit(Event(Loading))
    try {
        // Suspends here until the repository call finishes; exceptions other than ServiceException
        // are not caught and leave the block.
        withContext(mapper.viewModel.scope) {
            mapper.viewModel.profileRepository.updateEmail(newEmail)
        }
        emit(Event(Success(Unit)))
    } catch (se: ServiceException) {
        emit(Event(ErrorState(se)))
    }
}
