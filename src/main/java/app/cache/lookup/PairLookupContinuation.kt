package app.cache.lookup

import androidx.lifecycle.LiveDataScope
import app.data.state.ErrorState
import app.data.state.Loading
import app.data.state.ResultState
import app.data.state.Success
import app.util.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import kotlinx.coroutines.withContext

/**
 * credential.first and credential.second are passed to verifyEditNumberOtp in that order.
 */
suspend fun LiveDataScope<Resource<ResultState<Unit>>>.pairLookup(
    credential: Pair<String, String>,
    mapper: VerifyPinMapper
) {
    emit(Resource(Loading))
    try {
        withContext(mapper.dispatcher) {
            mapper.repository.verifyEditNumberOtp(credential.first, credential.second)
        }
        emit(Resource(Success(Unit)))
    } catch (se: ServiceException) {
        // Only ServiceException becomes ErrorState; other throwables propagate out of this block
        // after Loading.
        emit(Resource(ErrorState(se)))
    }
}
