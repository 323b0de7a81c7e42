package contact.request.viewmodel

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.contacts.models.ContactRequest
import kotlin.coroutines.Continuation

/** The liveData block that loads a page of sent requests into the view model. */
class FetchRequestsCoroutine(
    private val refresh: Boolean,
    completion: Continuation<*>?,
    private val viewModel: ContactRequestViewModel
) : suspend (LiveDataScope<Resource<List<ContactRequest>>>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: LiveDataScope<Resource<List<ContactRequest>>>) {
        loadSentRequests(viewModel, viewModel.repository, refresh) {
            scope.emit(it as Resource<List<ContactRequest>>)
        }
    }
}

/** The liveData block that cancels (false) or re-sends (true) one sent request. */
class RequestActionCoroutine(
    private val action: Pair<Boolean, ContactRequest>,
    completion: Continuation<*>?,
    private val viewModel: ContactRequestViewModel
) : suspend (LiveDataScope<Resource<Boolean>>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: LiveDataScope<Resource<Boolean>>) {
        requestAction(viewModel, viewModel.repository, action) {
            scope.emit(it as Resource<Boolean>)
        }
    }
}
