package app.cache.fetch

import androidx.lifecycle.LiveDataScope
import app.data.state.ErrorState
import app.data.state.Loading
import app.data.state.ResultState
import app.data.state.Success
import app.util.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import kotlinx.coroutines.withContext

/**
 * Emits Loading first, then either Success or ErrorState; only ServiceException becomes
 * ErrorState.
 */
suspend fun LiveDataScope<Resource<ResultState<Unit>>>.cachedFetch(newEmail: String, mapper: EditEmailSwitchMapper) {
    emit(Resource(Loading))
    try {
        // Only the repository call runs on the mapper's dispatcher; emits stay outside it.
        withContext(mapper.dispatcher) {
            mapper.repository.updateEmail(newEmail)
        }
        emit(Resource(Success(Unit)))
    } catch (se: ServiceException) {
        emit(Resource(ErrorState(se)))
    }
}
