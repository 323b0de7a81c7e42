package app.cache.lookup

import androidx.lifecycle.LiveDataScope
import app.data.state.ErrorState
import app.data.state.Loading
import app.data.state.ResultState
import app.data.state.Success
import app.util.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Resource<ResultState<Unit>>>.mobileLookup(
    mobile: String,
    mapper: ResendPinMapper
) {
    emit(Resource(Loading))
    try {
        withContext(mapper.dispatcher) {
            // The second argument is always the literal "mobile"; only the number varies per call.
            mapper.repository.resendOtp(mobile, "mobile")
        }
        // Reached only if resendOtp returns without throwing.
        emit(Resource(Success(Unit)))
    } catch (se: ServiceException) {
        emit(Resource(ErrorState(se)))
    }
}
