/*
 * Loads one page of sent contact requests into the view model's list, using pendingId as a cursor:
 * -1 means start over, and any other value is the timestamp of the last item kept. isLoading
 * blocks overlapping loads, and hasMore stops paging after the last page.
 */
package contact.request.viewmodel

import app.contacts.repository.ContactRequestRepository
import app.core.resource.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException

suspend fun loadSentRequests(
    viewModel: ContactRequestViewModel,
    repository: ContactRequestRepository,
    isRefresh: Boolean,
    emit: suspend (value: Resource<*>) -> Unit
) {
    if (viewModel.isLoading || !viewModel.hasMore) return
    emit(Resource.Loading)
    viewModel.isLoading = true
    try {
        if (isRefresh)
            // Resetting the cursor makes the call unforced and causes the list to be cleared
            // below.
            viewModel.pendingId = -1L
        val response = repository.doGetSentContactRequests(
            page = 20,
            timeNow = viewModel.pendingId,
            shouldForceRefresh = viewModel.pendingId != -1L
        )
        viewModel.hasMore = response.isHasMore

        // A first page replaces the list; later pages append to it.
        if (viewModel.pendingId == -1L)
            viewModel.contactRequests.clear()
        // Skip requests whose user is already in the list
        response.contactRequests.forEach {
            // A user already in the list is skipped, so a duplicate from overlapping pages is not
            // added twice.
            if (!viewModel.contactRequests.any { item -> item.userId == it.userId })
                viewModel.contactRequests.add(it)
        }
        if (viewModel.contactRequests.isNotEmpty())
            // If the list is empty, the cursor stays at -1.
            viewModel.pendingId = viewModel.contactRequests.last().timestamp
        emit(Resource.Success(viewModel.contactRequests))
        viewModel.pendingCount.value = response.totalCount
        viewModel.isLoading = false
    } catch (ex: ServiceException) {
        emit(Resource.ErrorState(ex))
        ex.printStackTrace()
        viewModel.isLoading = false
    } finally {
        // Also clears the flag when the call fails with something other than ServiceException.
        viewModel.isLoading = false
    }
}
