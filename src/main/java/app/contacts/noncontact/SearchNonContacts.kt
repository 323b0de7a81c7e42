/*
 * Fetches one page of non-contacts, saves the returned paging state on the listener's view model
 * and appends the rows to its contacts list, emitting Loading, then that list or an ErrorState.
 */
package app.contacts.noncontact

import app.core.resource.Resource
import com.velvifen.core_lib.repository.network.model.ServiceException
import androidx.lifecycle.LiveDataScope

class SearchNonContacts(
  private val scope: LiveDataScope<Resource<List<com.velvifen.core_lib.models.NonContact>>>,
  private val searchParams: Pair<String?, Boolean?>,
  private val listener: SearchCallback,
) {

  suspend operator fun invoke() {
    scope.emit(Resource.Loading)

    try {

      val viewModel = listener.viewModel

      // A fresh search restarts from the first page
      if (searchParams.second!!) {
        viewModel.pageSize = 0
      }

      // The last argument is true only when continuing from a non-zero offset.
      val res = listener.viewModel.contactsRepository.doNonContactSearch(
        20,
        viewModel.pageSize,
        searchParams.first!!,
        viewModel.pageSize != 0
      )
      viewModel.hasMore = res.isHasMore
      viewModel.pageSize = res.currentLength
      viewModel.page = res.totalCount

      // pageSize now holds res.currentLength; when it is zero, earlier rows are dropped.
      if (viewModel.pageSize == 0) {
        viewModel.contacts.clear()
      }
      viewModel.contacts.addAll(res.nonContactList)
      scope.emit(Resource.Success(viewModel.contacts))
    } catch (se: ServiceException) {
      scope.emit(Resource.ErrorState(se))
    }
  }

}
