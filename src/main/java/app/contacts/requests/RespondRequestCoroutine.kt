/*
 * Sends an accept or reject for one contact request and reports the outcome through a LiveData
 * scope, keeping the request's invite state in step. In the pair, first is the accept flag and
 * second is the request.
 */
package app.contacts.requests

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.contacts.models.ContactRequest
import com.velvifen.core_lib.repository.network.model.ServiceException

internal suspend fun ContactRequestsViewModel.respondRequest(
    response: Pair<Boolean, ContactRequest>,
    coroutineScope: LiveDataScope<Resource<Unit>>
) {
    coroutineScope.emit(Resource.Loading)
    try {
        repository.doAcceptRejectContactRequest(
            accept = response.first,
            contactId = response.second.userId
        )
        // Accepted requests get state 1 and rejected ones get state 2.
        val state = if (response.first) {
            1
        } else 2
        updateInviteState(response.second, state)
        coroutineScope.emit(Resource.Success(Unit))
    } catch (e: ServiceException) {
        // On failure the state goes back to 0, which the fragment's badge check counts as
        // unanswered.
        updateInviteState(response.second, 0)
        coroutineScope.emit(Resource.ErrorState(e))
    }
}
