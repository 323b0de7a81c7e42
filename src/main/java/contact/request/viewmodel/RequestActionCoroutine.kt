/*
 * Sends one contact-request call through the repository and shows its progress in the view model's
 * invite state and pending count, emitting Loading, then Success or ErrorState. The pair's Boolean
 * picks the direction: true raises the pending count on success, false lowers it.
 */
package contact.request.viewmodel

import app.contacts.repository.ContactRequestRepository
import app.core.resource.Resource
import com.velvifen.contacts.models.ContactRequest
import com.velvifen.core_lib.repository.network.model.ServiceException

suspend fun requestAction(
    viewModel: ContactRequestViewModel,
    repository: ContactRequestRepository,
    requestPair: Pair<Boolean, ContactRequest>,
    emit: suspend (value: Resource<*>) -> Unit
) {
    // Invite state 2 is set while the call runs; 0 or 1 afterwards
    viewModel.updateInviteState(requestPair.second, 2)
    emit(Resource.Loading)
    try {
        repository.doAddCancelContactRequest(requestPair.first, requestPair.second.userId)
        viewModel.updateInviteState(
            requestPair.second,
            if (requestPair.first) 0 else 1
        )
        // pendingCount must already hold a value, or the non-null assertion throws; 3 becomes 4
        // for true, 2 for false.
        viewModel.pendingCount.value = viewModel.pendingCount.value!!
            .run { if (requestPair.first) this.inc() else this.dec() }
        emit(Resource.Success(requestPair.first))
    } catch (ex: ServiceException) {
        // A 403 always leaves state 1, whatever the Boolean; other errors set the value opposite
        // to what success would have set.
        if (ex.error.errorCode == 403)
            viewModel.updateInviteState(requestPair.second, 1)
        else viewModel.updateInviteState(
            requestPair.second,
            if (requestPair.first) 1 else 0
        )
        emit(Resource.ErrorState(ex))
    }
}
