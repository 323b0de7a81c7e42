/*
 * Loads one page of contact requests into the view model's shared list and reports it through a
 * LiveData scope as Loading, then Success with the whole list or ErrorState on a ServiceException.
 * Paging state lives in isLoading, hasMore and nextCursor, which persist between calls.
 */
package app.contacts.requests

import androidx.lifecycle.LiveDataScope
import app.core.resource.Resource
import com.velvifen.contacts.models.ContactRequest
import com.velvifen.core_lib.repository.network.model.ServiceException

internal suspend fun ContactRequestsViewModel.loadRequests(
    forceRefresh: Boolean,
    coroutineScope: LiveDataScope<Resource<List<ContactRequest>>>
) {
    // isLoading guards against a second load while one is running; hasMore false means the last
    // page reported no more results.
    if (isLoading || !hasMore) return
    coroutineScope.emit(Resource.Loading)
    isLoading = true
    try {
        if (forceRefresh) {
            // A cursor of -1 marks the first page, so resetting it restarts paging.
            nextCursor = -1
        }
        // Asks for 20 items; the third argument is true only when continuing from an earlier
        // cursor.
        val response = repository.doGetContactRequests(20, nextCursor, nextCursor != -1L)
        hasMore = response.isHasMore
        if (nextCursor == -1L) {
            // On the first page the list is cleared, so a refresh replaces it instead of
            // appending.
            contactRequests.clear()
        }
        response.contactRequests.forEach {
            // Skips any request whose userId is already listed.
            if (contactRequests.none { existing -> existing.userId == it.userId }) {
                contactRequests.add(it)
            }
        }
        if (contactRequests.isNotEmpty()) {
            // The next page starts from the last listed item's timestamp.
            nextCursor = contactRequests.last().timestamp
        }
        coroutineScope.emit(Resource.Success(contactRequests))
        requestCount.setValue(response.totalCount)
    } catch (e: ServiceException) {
        coroutineScope.emit(Resource.ErrorState(e))
    } finally {
        // Reached after success, any failure or cancellation.
        isLoading = false
    }
}
