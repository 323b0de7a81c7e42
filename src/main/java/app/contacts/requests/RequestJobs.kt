package app.contacts.requests

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.contacts.models.ContactRequest
import kotlin.coroutines.Continuation

/** The liveData block that loads a page of received requests into the view model. */
class LoadRequestsCoroutine(
    private val forceRefresh: Boolean,
    completion: Continuation<*>?,
    private val viewModel: ContactRequestsViewModel
) : suspend (LiveDataScope<Resource<List<ContactRequest>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<List<ContactRequest>>>) {
        viewModel.loadRequests(forceRefresh, scope)
    }
}

/** The liveData block that accepts (true) or rejects (false) one received request. */
class RespondRequestCoroutine(
    private val response: Pair<Boolean, ContactRequest>,
    completion: Continuation<*>?,
    private val viewModel: ContactRequestsViewModel
) : suspend (LiveDataScope<Resource<Unit>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<Unit>>) {
        viewModel.respondRequest(response, scope)
    }
}
