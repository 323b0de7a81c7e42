package app.cache.lookup

import androidx.lifecycle.LiveDataScope
import app.data.state.ErrorState
import app.data.state.Loading
import app.data.state.ResultState
import app.data.state.Success
import app.util.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Resource<ResultState<Unit>>>.prefetch(
    user: String,
    switchMap: SendPinMapper
) {
    // Loading is emitted before the call, so observers see it even if the call throws.
    emit(Resource(Loading))
    try {
        withContext(switchMap.dispatcher) {
            switchMap.repository.sendPinEditNumber(user)
        }
        // Reached only when sendPinEditNumber returns without throwing.
        emit(Resource(Success(Unit)))
    } catch (se: ServiceException) {
        emit(Resource(ErrorState(se)))
    }
}
